/*
 * Manages one shared Android TextToSpeech engine for the app: choosing and checking an engine,
 * starting it with a language, speaking text, and showing the dialogs that help the user when no
 * speech is heard. State lives in a process-wide singleton, in preference keys read and written
 * through Prefs, and in a ready flag kept by TtsEngineState. A typical flow starts with
 * chooseEngine or ensureVoiceConfig launching the engine's data-check activity. The result comes
 * back through onActivityResult, and handleVoiceCheck saves the voice list and calls initTts.
 * InitListener then sets the language and marks the engine ready, after which parked speech runs.
 * Speech goes through speakText directly or through SpeakTask, and utterance callbacks drive the
 * speaking flag and audio focus.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import walking.weightloss.walk.tracker.R;

/**
 * Registered as its own audio focus listener in setAudioFocus; focus changes from other apps are
 * ignored because onAudioFocusChange is empty.
 */
public class TtsManager implements AudioManager.OnAudioFocusChangeListener {
   /**
    * Single shared instance, created lazily by getInstance; its context is replaced on every
    * getInstance call.
    */
   private static TtsManager instance;
   /**
    * Set true by onStart and false by onDone or onError of the utterance listener. Those callbacks
    * are not guaranteed to run on the main thread, which is why the field is volatile.
    */
   private static volatile boolean speaking;
   /**
    * Passed to each speakText call under the "volume" bundle key; 1.0 plays the utterance at full
    * volume.
    */
   private static float volume = 1.0F;
   private final int mode = 1;
   private AudioManager audioManager;
   /**
    * Always the application context, so the singleton can keep it; work that needs an Activity
    * goes through activityRef instead.
    */
   public Context appContext;
   /**
    * Speech parked by speakAsyncWithCallback while the engine is not ready; InitListener runs it
    * after init, and the action then clears this field.
    */
   public TtsManager.PendingAction pendingAction;
   /**
    * Current engine, or null before initTts and after shutdownTts; initTts creates a new one on
    * demand when this is null.
    */
   public TextToSpeech tts;
   /**
    * Counts consecutive speak failures, so only the first failure after a success sends the
    * failure report and calls initTts.
    */
   private int failureCount = 0;
   public boolean enabled = true;
   /**
    * Held weakly so the singleton does not keep a finished Activity alive; dialogs need a live
    * Activity and are skipped when it is gone.
    */
   private WeakReference<Activity> activityRef = null;
   /**
    * Screen opened by the positive button of the no-engine tip; set through setSettingsActivity.
    */
   private Class<?> settingsActivity = null;
   /**
    * Init dialog holding the progress bar that FakeProgressTask animates.
    */
   AlertDialog dialog;
   /**
    * Indeterminate loading dialog shown by showProgressDialog during engine selection and test
    * speech.
    */
   private ProgressDialog progressDialog;
   /**
    * Shared by shutdownTts and InitListener, so the engine is not shut down while its language is
    * being configured, and the reverse.
    */
   private Object lock = new Object();
   /**
    * When true, onDone keeps audio focus for resetDelay ms instead of releasing it at once; each
    * speakText call clears it.
    */
   private volatile boolean holdFocus = false;
   /**
    * Delay in milliseconds before FocusResetTask releases focus after an utterance ends while
    * holdFocus is set.
    */
   private long resetDelay = 1000L;
   /**
    * Bound to the main looper, so focus-release tasks posted from utterance callbacks run on the
    * UI thread.
    */
   private final Handler mainHandler;
   private TtsManager.InitListener initListener;
   /**
    * Set once an engine's voice data has been checked or the user has opened engine choice. While
    * it is true, the init and loading dialogs are not shown and the no-engine tip is suppressed on
    * check failures.
    */
   public volatile boolean dataChecked = false;
   /**
    * Set by InitListener at the end of every onInit pass, whether or not init succeeded.
    */
   public volatile boolean initDone = false;
   /**
    * Records whether a focus request was granted, so requests and releases are not repeated.
    */
   private boolean audioFocusHeld = false;
   /**
    * Start time of the current init, used to report its duration in whole seconds.
    */
   private long initStartTime;
   /**
    * Reused Runnable for the delayed focus release; onDone creates it the first time it is needed.
    */
   private TtsManager.FocusResetTask resetTask;
   /**
    * Thread and task that animate the init dialog's progress bar; shutdownTts stops both.
    */
   private Thread progressThread;
   private TtsManager.FakeProgressTask progressTask;

   /**
    * Private so every caller goes through getInstance. If getting the audio service fails, the
    * error is only printed and audioManager stays null.
    */
   private TtsManager(Context context) {
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.setContext(context);

      try {
         this.audioManager = (AudioManager)this.appContext.getSystemService("audio");
      } catch (Exception e) {
         e.printStackTrace();
      } catch (Error e) {
         e.printStackTrace();
      }

   }

   /**
    * Opens the system text-to-speech settings screen; if no activity handles that action, the
    * exception is only printed.
    */
   public static void openTtsSettings(Context context) {
      try {
         Intent i = new Intent();
         i.setAction("com.android.settings.TTS_SETTINGS");
         // Intent.FLAG_ACTIVITY_NEW_TASK is needed because the context passed in
         // may not be an Activity.
         i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(i);
      } catch (ActivityNotFoundException e) {
         e.printStackTrace();
      }

   }

   /**
    * Dismisses the init dialog on the UI thread when it is showing; does nothing when no Activity
    * is held.
    */
   private void hideInitDialog() {
      Activity activity = this.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new Runnable() {
            public void run() {
               try {
                  if (TtsManager.this.dialog != null && TtsManager.this.dialog.isShowing()) {
                     DebugLog.log(TtsManager.this.appContext, "--fakeprogress set 100 3--");
                     TtsManager.this.dialog.dismiss();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }
         });
      }

   }

   /**
    * Opens an app store search for speech engines, first limited to the store app's package. If
    * that throws, the same search is offered to any app that can view the link.
    */
   public static void openTtsStore(Context context) {
      try {
         Intent intent = new Intent();
         intent.setAction("android.intent.action.VIEW");
         intent.setData(Uri.parse("https://play.google.com/store/search?q=text to speech"));
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setPackage("com.android.vending");
         context.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();

         try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/search?q=text to speech"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
         } catch (Exception e2) {
            e2.printStackTrace();
         }
      }

   }

   /**
    * Asks the engine saved under tts_engine_name to open its voice-data install screen; a missing
    * handler is only printed.
    */
   public static void installTtsData(Context context) {
      try {
         Intent intent = new Intent();
         intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
         intent.setPackage(Prefs.getString(context, "tts_engine_name", ""));
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns the engine whose package name equals name, or null when name is empty or nothing
    * matches; entries without a name are skipped. Example: name "a.b" with engines [x, a.b]
    * returns the second entry.
    */
   public static TextToSpeech.EngineInfo findEngine(String name, List<TextToSpeech.EngineInfo> engines) {
      if (TextUtils.isEmpty(name)) {
         return null;
      } else {
         if (engines.size() >= 1) {
            Iterator<TextToSpeech.EngineInfo> it = engines.iterator();

            while(it.hasNext()) {
               TextToSpeech.EngineInfo engine = it.next();
               if (!TextUtils.isEmpty(engine.name) && name.equals(engine.name)) {
                  return engine;
               }
            }
         }

         return null;
      }
   }

   /**
    * Requests garbage collection and finalization; its only caller is the OutOfMemoryError path
    * that reads the engine's voice in InitListener.
    */
   private void collectMemory() {
      try {
         System.gc();
         System.runFinalization();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // Walks the installed engines in turn until one offers the device language; Pico is kept as the last resort.
   private boolean handleVoiceCheck(Activity activity, int resultCode, Intent intent, boolean isSecondTry) {
      // Handles the result of the engine's CHECK_TTS_DATA activity, where resultCode 1 is the pass
      // code. It stores the deduplicated voice list in voice_config and restarts the engine. On a
      // recheck it moves on to the next installed engine when the current one lacks the device
      // language. Returns true only when a voice list is accepted.
      Context context = activity.getApplicationContext();
      boolean voiceConfigOK = false;
      JSONObject result = new JSONObject();
      if (resultCode == 1) {
         // Once the default engine has been checked, a recheck is handled like a first try, so any
         // engine's voice list is accepted.
         if (Prefs.getBoolean(context, "has_checked_default_engine", false)) {
            isSecondTry = false;
         }

         // On a recheck, the candidate is the engine at TtsEngineState's current index. An index
         // past the end of the list leaves it null, and the recheck then fails below.
         TextToSpeech.EngineInfo engine = null;
         if (isSecondTry && TtsEngineState.get().engineIndex < TtsEngineState.get().engines.size()) {
            engine = TtsEngineState.get().engines.get(TtsEngineState.get().engineIndex);
         }

         ArrayList<String> availableVoices = (ArrayList)intent.getSerializableExtra("availableVoices");
         boolean containsDefaultLocale = false;
         // Without the available-voices extra, the method returns at once and voice_config is left
         // unchanged.
         if (availableVoices == null) {
            return false;
         }

         JSONArray newVoices = new JSONArray();
         // Device language, used to decide whether the engine can speak it.
         Locale defaultLocale = activity.getResources().getConfiguration().locale;
         Iterator<String> it = availableVoices.iterator();

         while(it.hasNext()) {
            String voice = it.next();

            if (voice == null) {
               continue;
            }

            // Voice codes have the form language-country or language-country-variant. Only
            // two-part codes count toward containsDefaultLocale, and they match on the language's
            // display name, so the country does not matter.
            String[] local = voice.split("-");
            if (isSecondTry && local != null && local.length == 2) {
               Locale locale = new Locale(local[0]);
               if (defaultLocale != null && TextUtils.equals(defaultLocale.getDisplayLanguage(), locale.getDisplayLanguage())) {
                  containsDefaultLocale = true;
               }
            }

            // Deduplication: a voice is dropped when an earlier kept entry has the same number of
            // parts and the same language, and also the same country when there are two or more
            // parts. Example: with xx-AA-v1 kept, xx-AA-v2 is dropped, but xx-AA and xx-BB are
            // both kept.
            try {
               boolean isContained = false;

               for(int i = 0; i < newVoices.length(); ++i) {
                  String localStr = newVoices.getString(i);
                  String[] localStrArr = localStr.split("-");
                  if (localStrArr.length == local.length) {
                     boolean matches;
                     if (localStrArr.length == 1) {
                        if (localStrArr[0].equals(local[0])) {
                           matches = true;
                        } else {
                           matches = false;
                        }

                        if (matches) {
                           isContained = true;
                           break;
                        }
                     } else if (localStrArr.length > 1 && localStrArr[0].equals(local[0]) && localStrArr[1].equals(local[1])) {
                        matches = true;
                        if (matches) {
                           isContained = true;
                           break;
                        }
                     }
                  }
               }

               if (!isContained) {
                  newVoices.put(voice);
               }
            } catch (Exception e) {
               e.printStackTrace();
               newVoices.put(voice);
            }
         }

         // A recheck fails when the device language is missing, no candidate engine exists, or the
         // candidate is the last-resort engine named here. When that last-resort engine does have
         // the language, its label and voice list are saved in TtsEngineState for use after the
         // final engine.
         if (isSecondTry && (!containsDefaultLocale || engine == null || TextUtils.equals(engine.name, "com.svox.pico"))) {
            if (containsDefaultLocale && engine != null && TextUtils.equals(engine.name, "com.svox.pico")) {
               TtsEngineState.get().picoFallback = true;
               TtsEngineState.get().picoLabel = engine.label;
               TtsEngineState.get().picoVoices = newVoices;
            }

            voiceConfigOK = false;
         } else {
            voiceConfigOK = true;
         }

         // On failure with engines still left, the index moves forward and the next engine's check
         // is launched as a recheck, so its result comes back into this method.
         if (!voiceConfigOK) {
            if (TtsEngineState.get().engineIndex < TtsEngineState.get().engines.size() - 1) {
               ++TtsEngineState.get().engineIndex;
               this.startTtsDataCheck(activity, TtsEngineState.get().engines.get(TtsEngineState.get().engineIndex).name, true, true);
            } else if (TtsEngineState.get().engineIndex == TtsEngineState.get().engines.size() - 1) {
               if (TtsEngineState.get().picoFallback) {
                  newVoices = TtsEngineState.get().picoVoices;
                  if (engine != null) {
                     engine.name = "com.svox.pico";
                     engine.label = TtsEngineState.get().picoLabel;
                  }

                  voiceConfigOK = true;
               } else {
                  // No engine qualified: the search state is reset and the system default engine
                  // is saved. The not-heard dialog is shown at most once until resetPreferences
                  // clears its flag.
                  TtsEngineState.get().engineIndex = 0;
                  TtsEngineState.get().engines.clear();
                  TextToSpeech tts = new TextToSpeech(context, null);
                  List<TextToSpeech.EngineInfo> engines = tts.getEngines();
                  TextToSpeech.EngineInfo defaultEngine = findEngine(tts.getDefaultEngine(), engines);
                  MessageHelper.getInstance().saveEngine(context, defaultEngine);
                  tts.shutdown();
                  if (!Prefs.getBoolean(context, "has_show_tts_not_available_dialog", false)) {
                     MessageHelper.getInstance().track("TTS设置默认引擎", "无可用引擎");
                     getInstance(context).showNotHearDialog(null);
                     Prefs.putBoolean(context, "has_show_tts_not_available_dialog", true);
                  }
               }
            }
         }

         // Failures on this path return without writing voice_config, so it keeps its previous
         // value.
         if (!voiceConfigOK) {
            return false;
         }

         try {
            result.put("result", "success");
            result.put("data", newVoices.toString());
         } catch (JSONException e) {
            e.printStackTrace();
         }

         if (engine != null) {
            MessageHelper.getInstance().track("TTS设置默认引擎", engine.name);
         }

         // dataChecked is set before initTts, so the new engine starts without the init dialog and
         // the fake progress.
         MessageHelper.getInstance().saveEngine(context, engine);
         this.shutdownTts();
         getInstance(activity).dataChecked = true;
         this.initTts();
      } else {
         // Any result code other than pass is recorded as a failed check.
         try {
            result.put("result", "failed");
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      // Stores either a success object, with the voices as a JSON string under data, or the failed
      // marker; showVoiceLanguageDialog reads this value.
      Prefs.putString(context, "voice_config", result.toString());
      return voiceConfigOK;
   }

   /**
    * Synchronized, so concurrent first calls share one instance. Each call replaces the held
    * context, so the latest Activity passed in becomes the dialog host.
    */
   public static synchronized TtsManager getInstance(Context context) {
      if (instance == null) {
         instance = new TtsManager(context);
      }

      instance.setContext(context);
      return instance;
   }

   /**
    * Reads the label that chooseEngine writes under tts_engine_lable; returns an empty string when
    * none is saved.
    */
   public static String getEngineLabel(Context context) {
      return Prefs.getString(context, "tts_engine_lable", "");
   }

   public static String getEngineName(Context context) {
      return Prefs.getString(context, "tts_engine_name", "");
   }

   /**
    * Returns the held Activity, or null when none was set or it has been collected.
    */
   private Activity getActivity() {
      return this.activityRef != null && this.activityRef.get() != null ? this.activityRef.get() : null;
   }

   public static String getVoiceLanguage(Context context) {
      return Prefs.getString(context, "voice_language", "");
   }

   /**
    * Runs speech parked by speakAsyncWithCallback; the action clears pendingAction itself.
    */
   private void runPendingAction() {
      if (this.pendingAction != null) {
         this.pendingAction.execute();
      }

   }

   public static boolean isSpeaking() {
      return speaking;
   }

   /**
    * Offers two ways forward when the user hears nothing: the primary button opens the store
    * search, and the secondary runs callback if one is given, otherwise it opens the engine
    * chooser. The dialog shows only when the held Activity is a BaseActivity, since it is a
    * fragment dialog, and any exception is swallowed.
    */
   private void showNotHearDialog(final SpeakCallback callback) {
      try {
         ActionDialogFragment dialog = new ActionDialogFragment();
         dialog.setPrimaryClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               MessageHelper.getInstance().track("TTS听不见声音", "点击更多TTS引擎");
               TtsManager.openTtsStore(TtsManager.this.appContext);
            }
         });
         dialog.setSecondaryClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               MessageHelper.getInstance().track("TTS听不见声音", "点击选择TTS引擎");
               if (callback == null) {
                  TtsManager.this.chooseEngine(TtsManager.this.appContext);
               } else {
                  callback.onComplete();
               }

            }
         });
         Activity activity = this.getActivity();
         if (activity != null && activity instanceof BaseActivity) {
            dialog.show(((BaseActivity)activity).getSupportFragmentManager(), "TTSLibNotHearDialog");
         }
      } catch (Exception e) {
      }

   }

   /**
    * Does nothing unless the speaker_enable_request_audio_focus preference is on. It asks for
    * transient focus that lets other audio duck, and records whether the request was granted, so
    * focus is released only when it is actually held.
    */
   private void setAudioFocus(boolean focus) {
      String key = "speaker_enable_request_audio_focus";
      if (Prefs.getBoolean(this.appContext, key, false)) {
         if (focus && !this.audioFocusHeld) {
            int result = this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            this.audioFocusHeld = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
         } else if (!focus && this.audioFocusHeld) {
            this.audioManager.abandonAudioFocus(this);
            this.audioFocusHeld = false;
         }
      }

   }

   /**
    * Called by chooseEngine, so the language saved for the old engine does not carry over to the
    * new one.
    */
   public static void clearVoiceLanguage(Context context) {
      Prefs.putString(context, "voice_language", "");
   }

   public static void removeVoiceLanguage(Context context) {
      Prefs.saveString(context, "voice_language", "");
   }

   /**
    * Builds the non-cancelable init dialog on the UI thread after hiding any earlier one. Its
    * cancel button shuts the engine down and interrupts the progress thread, so nothing is spoken
    * until initTts runs again.
    */
   private void showInitDialog() {
      final Activity activity = this.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new Runnable() {
            public void run() {
               TtsManager.this.hideInitDialog();

               try {
                  AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setTitle(R.string.tts_init_title).setView(R.layout.dialog_tts_init).setPositiveButton(R.string.tts_cancel, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        if (TtsManager.this.tts != null) {
                           TtsManager.this.tts.shutdown();
                           TtsManager.this.initListener = null;
                           TtsManager.this.tts = null;
                        }
                        if (TtsManager.this.progressThread != null) {
                           TtsManager.this.progressThread.interrupt();
                           TtsManager.this.progressThread = null;
                        }
                        MessageHelper.getInstance().track("TTS初始化弹窗", "点击Cancel");
                     }
                  });
                  TtsManager.this.dialog = builder.setCancelable(false).create();
                  // The dialog is created but not shown when the Activity is finishing.
                  if (!activity.isFinishing()) {
                     TtsManager.this.dialog.show();
                     MessageHelper.getInstance().track("TTS初始化弹窗", "弹出");
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }
         });
      }

   }

   /**
    * Shown at most once until resetPreferences clears has_show_no_voice_data_dialog. The flag is
    * set before the dialog is built, so a dialog that never appears is not retried.
    */
   private void showNoVoiceDataDialog(final String packageName) {
      if (!Prefs.getBoolean(this.appContext, "has_show_no_voice_data_dialog", false)) {
         Prefs.putBoolean(this.appContext, "has_show_no_voice_data_dialog", true);
         final Activity activity = this.getActivity();
         if (activity != null) {
            activity.runOnUiThread(new Runnable() {
               public void run() {
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setMessage(R.string.tts_no_voice_data);
                  builder.setPositiveButton(R.string.tts_install, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        TtsManager.installTtsData(activity);
                        // For this engine the stored voice list is also cleared, so the next
                        // ensureVoiceConfig runs a fresh data check after the install.
                        if (TextUtils.equals(packageName, "com.samsung.SMT")) {
                           Prefs.saveString(TtsManager.this.appContext, "voice_config", "");
                        }

                     }
                  });
                  builder.setNegativeButton(R.string.tts_cancel, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                     }
                  });
                  builder.create();

                  try {
                     builder.show();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

               }
            });
         }

      }
   }

   /**
    * Posts a progress update for the init dialog to the UI thread, showing the value and the bar's
    * maximum as text; ignored when the dialog is not showing.
    */
   private void updateProgress(final int progress) {
      final Activity activity = this.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new Runnable() {
            public void run() {
               if (TtsManager.this.dialog != null && TtsManager.this.dialog.isShowing()) {
                  ProgressBar bar = (ProgressBar)TtsManager.this.dialog.findViewById(R.id.progressBar);
                  bar.setProgress(progress);
                  TextView textView = (TextView)TtsManager.this.dialog.findViewById(R.id.progressText);
                  textView.setText(String.format("%1d/%2d", progress, bar.getMax()));
               }

            }
         });
      }

   }

   /**
    * Clears every once-only dialog flag, the stored voice list, the saved engine name and label,
    * and the language, so engine selection and checks can start over.
    */
   public static void resetPreferences(Context context) {
      Prefs.putBoolean(context, "has_show_no_voice_data_dialog", false);
      Prefs.putBoolean(context, "has_checked_default_engine", false);
      Prefs.saveString(context, "voice_config", "");
      Prefs.putBoolean(context, "has_show_tts_not_available_dialog", false);
      Prefs.saveString(context, "tts_engine_name", "");
      Prefs.saveString(context, "tts_engine_lable", "");
      removeVoiceLanguage(context);
   }

   /**
    * Returns the current engine, creating it only when none exists and an engine name is saved;
    * with no saved name it returns null. It is synchronized so parallel callers such as speakText
    * and SpeakTask do not build two instances. The ready flag is cleared first and only
    * InitListener sets it again, so speech waits for onInit.
    */
   public synchronized TextToSpeech initTts() {
      if (this.tts == null) {
         MessageHelper.getInstance().track("TTS初始化", "开始");
         this.initStartTime = System.currentTimeMillis();
         TtsEngineState.get().setReady(this.appContext, false);

         String engine = Prefs.getString(this.appContext, "tts_engine_name", "");
         if (!TextUtils.isEmpty(engine)) {
            // The init dialog and the simulated progress run only before the first data check or
            // engine choice.
            if (!this.dataChecked) {
               this.showInitDialog();
               this.progressTask = new FakeProgressTask();
               this.progressThread = new Thread(this.progressTask);
               this.progressThread.start();
            }

            this.initListener = new InitListener();
            // Binds to the saved engine package; onInit arrives later through initListener.
            this.tts = new TextToSpeech(this.appContext, this.initListener, engine);
            String locale = Prefs.getString(this.appContext, "voice_language", "");
            LocaleHelper.getLocale(this.appContext, locale);
         }
      }

      // Runs on every path, so a loading dialog left by an earlier step is closed.
      this.dismissProgressDialog();
      return this.tts;
   }

   /**
    * Starts a recheck of the saved engine only when no voice list has been stored yet. Passing
    * dataStatus true suppresses the no-engine tip if the check cannot launch.
    */
   public void ensureVoiceConfig(Activity activity) {
      String voiceConfig = Prefs.getString(activity.getApplicationContext(), "voice_config", "");
      if (TextUtils.isEmpty(voiceConfig)) {
         String engineName = Prefs.getString(activity.getApplicationContext(), "tts_engine_name", "");
         this.startTtsDataCheck(activity, engineName, true, true);
      }

   }

   /**
    * Does nothing when no loading dialog is showing; errors while dismissing are only printed.
    */
   protected void dismissProgressDialog() {
      try {
         if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Records the settings screen for the no-engine tip. It then starts the engine when data was
    * already checked or an engine name is saved, and otherwise opens the engine chooser.
    */
   public void setSettingsActivity(Class<?> activityClass) {
      this.settingsActivity = activityClass;
      this.showProgressDialog();
      String name = Prefs.getString(this.appContext, "tts_engine_name", "");
      if (this.dataChecked || !TextUtils.isEmpty(name)) {
         this.initTts();
      } else {
         this.chooseEngine(this.appContext);
      }

   }

   /**
    * Keeps focus for one second after the current utterance ends.
    */
   public void setDefaultResetDelay() {
      this.setResetDelay(1000L);
   }

   /**
    * Sets holdFocus so that onDone delays releasing focus by delayMs. speakText clears holdFocus,
    * so this must be called after speakText and before the utterance ends to have any effect.
    */
   public void setResetDelay(long delayMs) {
      this.holdFocus = true;
      if (this.resetDelay != delayMs) {
         this.resetDelay = delayMs;
      }

   }

   /**
    * Lists the installed engines in a single-choice dialog, read through a temporary engine
    * instance. Picking one shuts down the current engine, clears the saved language, and saves the
    * engine's label and name. When context is an Activity, it then starts a first-try data check
    * whose result reaches onActivityResult with request 1003. With no engines or no held Activity,
    * nothing is shown.
    */
   public void chooseEngine(final Context context) {
      // Set before the dialog appears, so the loading and init dialogs stay hidden from here on.
      getInstance(context).dataChecked = true;
      TextToSpeech tmpTTS = new TextToSpeech(this.appContext, null);
      final List<TextToSpeech.EngineInfo> engines = tmpTTS.getEngines();
      int count = engines.size();
      if (count > 0) {
         String[] items = new String[count];

         for(int i = 0; i < count; ++i) {
            items[i] = engines.get(i).label;
         }

         final Activity activity = this.getActivity();
         if (activity != null) {
            try {
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setTitle(R.string.tts_choose_engine);
               builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     TextToSpeech.EngineInfo engineInfo = engines.get(which);
                     String prevEngineName = Prefs.getString(TtsManager.this.appContext, "tts_engine_name", "");
                     MessageHelper.getInstance().track("TTS tts change", "TTS Engine change from=" + prevEngineName + ",to=" + engineInfo.name);
                     TtsManager.this.shutdownTts();
                     TtsManager.clearVoiceLanguage(TtsManager.this.appContext);
                     Prefs.putString(TtsManager.this.appContext, "tts_engine_lable", engineInfo.label);
                     Prefs.putString(TtsManager.this.appContext, "tts_engine_name", engineInfo.name);
                     Prefs.putBoolean(TtsManager.this.appContext, "is_selected_preferred_tts_engine", true);
                     MessageHelper.getInstance().track("TTS用户选择引擎", engineInfo.name);
                     TtsManager.this.showProgressDialog();
                     // Callers that pass appContext take the else branch, because an application
                     // context is not an Activity.
                     if (context instanceof Activity) {
                        TtsManager.this.checkTtsData((Activity)context, engineInfo.name, false);
                     } else {
                        TtsManager.this.dismissProgressDialog();
                     }

                     dialog.dismiss();
                  }
               });
               builder.create();
               builder.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      // The temporary instance is shut down as soon as the dialog is built; the click handler uses
      // only the engine list already read.
      tmpTTS.shutdown();
      this.dismissProgressDialog();
   }

   /**
    * Only an Activity replaces activityRef, so passing any other context keeps the last Activity
    * as the dialog host.
    */
   public void setContext(Context context) {
      if (context instanceof Activity) {
         this.activityRef = new WeakReference((Activity)context);
      }

      this.appContext = context.getApplicationContext();
   }

   /**
    * Lets the user choose among the voices stored by handleVoiceCheck. If no successful list is
    * stored, or the value cannot be parsed as JSON, the engine's install-data screen opens
    * instead. Choosing a voice saves its code as voice_language, restarts the engine so
    * InitListener applies it, and then calls listener.
    */
   public void showVoiceLanguageDialog(final Context context, final DialogInterface.OnClickListener listener) {
      String voiceConfig = Prefs.getString(context, "voice_config", "");
      JSONObject obj;
      String siteStr;

      try {
         obj = new JSONObject(voiceConfig);
         if (voiceConfig.equals("") || obj.getString("result").equals("failed")) {
            try {
               Intent intent = new Intent();
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
               context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               e.printStackTrace();
               Context applicationContext = context.getApplicationContext();
               Toast.makeText(applicationContext, applicationContext.getString(R.string.tts_no_engine_message), Toast.LENGTH_LONG).show();
            }

            return;
         }

         siteStr = Prefs.getString(context, "voice_language", "");
      } catch (JSONException e) {
         e.printStackTrace();

         try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
            context.startActivity(intent);
         } catch (ActivityNotFoundException e2) {
            e2.printStackTrace();
         }

         return;
      }

      try {
         final JSONArray data = new JSONArray(obj.getString("data"));
         String[] items = new String[data.length()];
         int checkedItem = -1;

         // Codes become labels in the device language: one part gives the language name, and two
         // or more give the language and country joined by " - ". The saved code preselects its
         // row, and -1 leaves no row selected.
         for(int i = 0; i < data.length(); ++i) {
            String site = data.optString(i);
            if (site.equals(siteStr)) {
               checkedItem = i;
            }

            String[] local = site.split("-");
            Locale defaultLocale = context.getResources().getConfiguration().locale;
            Locale locale;
            if (local.length == 1) {
               locale = new Locale(local[0]);
               items[i] = locale.getDisplayLanguage(defaultLocale);
            } else if (local.length > 1) {
               locale = new Locale(local[0], local[1]);
               items[i] = locale.getDisplayLanguage(defaultLocale) + " - " + locale.getDisplayCountry(defaultLocale);
            } else {
               items[i] = "";
            }
         }

         // The list needs an Activity to host it; without one, the method returns after building
         // the labels.
         Activity activity = this.getActivity();
         if (activity == null) {
            return;
         }

         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();

               try {
                  Prefs.putString(context, "voice_language", data.getString(which));
                  MessageHelper.getInstance().track("TTS点击切换tts语言", "");
               } catch (JSONException e) {
                  e.printStackTrace();
               }

               // The restart is needed because the language is applied only inside onInit.
               TtsManager.this.shutdownTts();
               TtsManager.this.initTts();
               if (listener != null) {
                  listener.onClick(dialog, which);
               }

            }
         });
         builder.show();
      } catch (JSONException e) {
         e.printStackTrace();

         try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
            context.startActivity(intent);
         } catch (ActivityNotFoundException e2) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Asks whether the test speech was heard; the not-heard button leads to showNotHearDialog with
    * the same callback.
    */
   public void showNotInstalledDialog(final SpeakCallback callback) {
      try {
         final Activity activity = this.getActivity();
         if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.tts_check_message);
            builder.setPositiveButton(R.string.tts_heard, new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
               }
            });
            builder.setNegativeButton(R.string.tts_not_heard, new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                  TtsManager.this.showNotHearDialog(callback);
               }
            });
            builder.create();
            builder.show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Replaces any loading dialog with a new indeterminate one, but only while dataChecked is false
    * and the Activity is not finishing.
    */
   protected void showProgressDialog() {
      this.dismissProgressDialog();
      if (!this.dataChecked) {
         try {
            Activity activity = this.getActivity();
            if (activity != null && !activity.isFinishing()) {
               this.progressDialog = new ProgressDialog(activity);
               this.progressDialog.setMessage(this.appContext.getString(R.string.tts_loading));
               this.progressDialog.setCancelable(true);
               this.progressDialog.setIndeterminate(true);
               this.progressDialog.show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Shown until the user presses either button, which sets show_no_tts_tip. forceShow only
    * switches the positive label to the settings wording; the positive button opens
    * settingsActivity when it is set, whatever its label.
    */
   public void showNoTtsTip(final Context context, boolean forceShow) {
      if (!Prefs.getBoolean(context, "show_no_tts_tip", false)) {
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setTitle(R.string.tts_no_engine_title);
         builder.setMessage(R.string.tts_no_engine_message);
         builder.setPositiveButton(forceShow ? R.string.tts_settings : R.string.tts_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               Prefs.putBoolean(context, "show_no_tts_tip", true);
               if (TtsManager.this.settingsActivity != null) {
                  try {
                     Intent intent = new Intent(context, TtsManager.this.settingsActivity);
                     context.startActivity(intent);
                  } catch (ActivityNotFoundException e) {
                     e.printStackTrace();
                     Context applicationContext = context.getApplicationContext();
                     Toast.makeText(applicationContext, applicationContext.getString(R.string.tts_no_engine_message), Toast.LENGTH_LONG).show();
                  }
               }

            }
         });
         builder.setNegativeButton(R.string.tts_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               Prefs.putBoolean(context, "show_no_tts_tip", true);
            }
         });
         builder.create();
         builder.show();
      }
   }

   /**
    * Clears the ready flag and stops the progress animation. It then releases the engine under
    * lock, so the engine is not torn down during InitListener's language setup. Listeners are
    * removed before shutdown, and errors are only printed.
    */
   public void shutdownTts() {
      TtsEngineState.get().setReady(this.appContext, false);
      if (this.progressTask != null) {
         this.progressTask.setStopped(true);
         this.progressTask = null;
      }
      if (this.progressThread != null) {
         this.progressThread.interrupt();
         this.progressThread = null;
      }
      synchronized (lock) {
         try {
            if (this.tts != null) {
               this.tts.stop();
               this.tts.setOnUtteranceProgressListener(null);
               this.tts.setOnUtteranceCompletedListener(null);
               this.tts.shutdown();
               this.tts = null;
               this.initListener = null;
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Speaks without a completion callback; see speakText for queueMode.
    */
   public void speak(Context context, String text, boolean queueMode) {
      this.speakText(context, text, queueMode, null);
   }

   /** Stops what the engine is saying and drops what it has queued. */
   public void stopSpeech() {
      TextToSpeech tts = this.tts;
      if (tts != null) {
         tts.stop();
      }
   }

   /**
    * Speaks the text in lowercase, but only when the engine exists and TtsEngineState reports it
    * ready; otherwise the call is dropped. queueMode false maps to queue mode 1, which adds after
    * current speech, and true maps to 0, which flushes it. The text also serves as the utterance
    * id.
    */
   public void speakText(final Context context, final String text, boolean queueMode, SpeakCallback listener) {
      String s;
      if (!TextUtils.isEmpty(text)) {
         s = text.toLowerCase();
      } else {
         s = "";
      }

      TextToSpeech tts = this.initTts();
      // Each new utterance defaults to releasing focus as soon as it ends; calling setResetDelay
      // after this call overrides that.
      this.holdFocus = false;
      if (tts != null && TtsEngineState.get().isReady(context)) {
         try {
            Bundle params = new Bundle();
            params.putFloat("volume", TtsManager.volume);
            int result = tts.speak(s, !queueMode ? 1 : 0, params, s);
            // Replaced on every call; it drives the speaking flag and audio focus for every
            // utterance from this engine.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
               public void onDone(String utteranceId) {
                  TtsManager.speaking = false;
                  if (!TtsManager.this.holdFocus) {
                     TtsManager.this.setAudioFocus(false);
                     if (TtsManager.this.resetTask != null) {
                        TtsManager.this.mainHandler.removeCallbacks(TtsManager.this.resetTask);
                     }
                  } else {
                     // With holdFocus set, the release is rescheduled resetDelay ms after each
                     // utterance ends, so utterances close together keep focus; onStart cancels a
                     // pending release.
                     if (TtsManager.this.resetTask == null) {
                        TtsManager.this.resetTask = new TtsManager.FocusResetTask(TtsManager.this);
                     }

                     TtsManager.this.mainHandler.removeCallbacks(TtsManager.this.resetTask);
                     TtsManager.this.mainHandler.postDelayed(TtsManager.this.resetTask, TtsManager.this.resetDelay);
                  }

               }

               public void onError(String utteranceId) {
                  TtsManager.speaking = false;
                  TtsManager.this.setAudioFocus(false);
                  if (TtsManager.this.resetTask != null) {
                     TtsManager.this.mainHandler.removeCallbacks(TtsManager.this.resetTask);
                  }

               }

               public void onStart(String utteranceId) {
                  TtsManager.speaking = true;
                  TtsManager.this.setAudioFocus(true);
                  if (TtsManager.this.resetTask != null) {
                     TtsManager.this.mainHandler.removeCallbacks(TtsManager.this.resetTask);
                  }

               }
            });
            // A result of 0 is success and resets the failure count. Only the first failure since
            // the last success sends the report and calls initTts; later failures are just tracked
            // with their result code.
            if (result == 0) {
               this.failureCount = 0;
            } else {
               if (this.failureCount < 1) {
                  MessageHelper.getInstance().onSpeakFailed(context);
                  this.initTts();
                  ++this.failureCount;
               }

               MessageHelper.getInstance().track("TTS播放失败", "" + result);
            }
         } catch (IllegalArgumentException e) {
            e.printStackTrace();
            this.initListener = null;
            MessageHelper.getInstance().track("TTS播放ERROR", String.valueOf(e.getClass()) + " " + e.getMessage());
         }
      }

   }

   /**
    * Passes dataChecked as dataStatus, so the no-engine tip on a launch failure appears only
    * before any data check.
    */
   public void checkTtsData(Activity activity, String engineName, boolean isRecheck) {
      this.startTtsDataCheck(activity, engineName, this.dataChecked, isRecheck);
   }

   /**
    * Launches the data-check activity of engineName, or of the first installed engine when the
    * name is empty. Rechecks use request code 1002 and first tries use 1003; onActivityResult maps
    * 1002 to the recheck branch of handleVoiceCheck. If the launch throws, the no-engine tip
    * appears unless dataStatus is true.
    */
   public void startTtsDataCheck(Activity activity, String engineName, boolean dataStatus, boolean isRecheck) {
      Context applicationContext = activity.getApplicationContext();

      try {
         Intent intent = new Intent();
         intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
         if (!engineName.equals("")) {
            intent.setPackage(engineName);
         } else {
            TextToSpeech tts = new TextToSpeech(applicationContext, null);
            if (tts.getEngines().size() >= 1) {
               intent.setPackage(tts.getEngines().get(0).name);
            }

            tts.shutdown();
         }

         if (isRecheck) {
            activity.startActivityForResult(intent, 1002);
         } else {
            activity.startActivityForResult(intent, 1003);
         }
      } catch (Exception e) {
         e.printStackTrace();
         if (!dataStatus) {
            this.showNoTtsTip(activity, false);
         }
      }

   }

   public void speakAsync(String text) {
      this.speakAsyncWithCallback(text, (SpeakCallback)null);
   }

   /**
    * Speaks through SpeakTask at once when the engine is ready. Otherwise it restarts the engine
    * and parks the speech in pendingAction, replacing any earlier parked speech. InitListener runs
    * that action on the UI thread after onInit, but only when an Activity is held.
    */
   public void speakAsyncWithCallback(final String text, final SpeakCallback callback) {
      if (TtsEngineState.get().isReady(this.appContext)) {
         (new TtsManager.SpeakTask(instance, callback)).execute(new String[]{text});
      } else {
         this.shutdownTts();
         this.initTts();
         this.pendingAction = new TtsManager.PendingAction() {
            public void execute() {
               (new TtsManager.SpeakTask(instance, callback)).execute(new String[]{text});
               TtsManager.this.pendingAction = null;
            }
         };
      }

   }

   /**
    * Focus changes are ignored, so speech is neither paused nor stopped when another app takes
    * focus.
    */
   public void onAudioFocusChange(int focusChange) {
   }

   /**
    * Returns false and does nothing for request codes other than 1002 and 1003; code 1002 marks a
    * recheck for handleVoiceCheck. On failure the loading dialog closes, and before any data check
    * the no-engine tip appears with the settings label.
    */
   public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
      boolean voiceCheckOK = false;
      if (requestCode == 1003 || requestCode == 1002) {
         if (requestCode == 1002) {
            voiceCheckOK = true;
         }

         voiceCheckOK = this.handleVoiceCheck(activity, resultCode, intent, voiceCheckOK);
         if (!voiceCheckOK) {
            this.dismissProgressDialog();
            if (!this.dataChecked) {
               this.showNoTtsTip(activity, true);
            }
         } else {
            this.initTts();
         }
      }

      return voiceCheckOK;
   }

   /**
    * Acts only after InitListener has set tts_data_not_install. For the first engine package
    * compared, the dialog also needs GoogleVoiceData to report the data missing or incomplete; for
    * the second package, the flag alone is enough. showNoVoiceDataDialog then shows at most once.
    */
   public void checkDataInstalled(Context context) {
      if (Prefs.getBoolean(context, "tts_data_not_install", false)) {
         String engineName = getEngineName(context);
         if (TextUtils.equals(engineName, "com.google.android.tts")) {
            if (!GoogleVoiceData.isInstalled(context) || !GoogleVoiceData.isComplete(context)) {
               this.showNoVoiceDataDialog(engineName);
            }
         } else if (TextUtils.equals(engineName, "com.samsung.SMT")) {
            this.showNoVoiceDataDialog(engineName);
         }
      }

   }

   /**
    * Drops everything tied to the current Activity: the weak reference, both dialogs, all pending
    * main-thread callbacks including a delayed focus release, and the engine's listeners. The
    * engine itself stays alive, and the speaking flag and focus stop updating until speakText
    * installs a listener again.
    */
   public void clearActivityRefs() {
      if (this.activityRef != null) {
         this.activityRef.clear();
         this.activityRef = null;
      }
      try {
         if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
         }
         this.dialog = null;
         if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
         }
         this.progressDialog = null;
      } catch (Exception e) {
         e.printStackTrace();
      }
      if (this.mainHandler != null) {
         this.mainHandler.removeCallbacksAndMessages((Object) null);
         if (this.resetTask != null) {
            this.resetTask = null;
         }
      }
      try {
         if (this.tts != null) {
            this.tts.setOnUtteranceProgressListener(null);
            this.tts.setOnUtteranceCompletedListener(null);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
      if (Log.isLoggable("TTSUtils", 3)) {
         Log.d("TTSUtils", "Activity references cleaned up");
      }
      this.initListener = null;
   }

   /**
    * Handles the engine's onInit by configuring the engine on a new worker thread, then running
    * parked speech on the UI thread. It skips everything when the held Activity is finishing or
    * destroyed, but still runs when no Activity is held.
    */
   private class InitListener implements TextToSpeech.OnInitListener {
      public void onInit(final int status) {
         final Activity activity = TtsManager.this.getActivity();
         if (activity == null || !activity.isFinishing() && !activity.isDestroyed()) {
            (new Thread(new Runnable() {
               public void run() {
                  // Stopping the fake progress makes it ramp to 100 and hide the init dialog.
                  if (TtsManager.this.progressTask != null) {
                     TtsManager.this.progressTask.setStopped(true);
                  }

                  // Status 0 is success; any other status is only tracked.
                  if (status == 0) {
                     try {
                        if (TtsManager.this.tts != null) {
                           String prefLocale = Prefs.getString(TtsManager.this.appContext, "voice_language", "");
                           Locale local = LocaleHelper.getLocale(TtsManager.this.appContext, prefLocale);
                           synchronized (TtsManager.this.lock) {
                              // Results 0, 1 and 2 mean the language is available at the language,
                              // country or variant level. Otherwise English is tried; if that is
                              // missing too, the ready flag stays false and speakText calls are
                              // dropped.
                              int result = TtsManager.this.tts.isLanguageAvailable(local);
                              String engineName;
                              if (result != 0 && result != 1 && result != 2) {
                                 result = TtsManager.this.tts.isLanguageAvailable(Locale.ENGLISH);
                                 if (result == 0 || result == 1 || result == 2) {
                                    TtsManager.this.tts.setLanguage(Locale.ENGLISH);
                                    TtsManager.this.tts.setSpeechRate(0.8F);
                                    TtsManager.this.tts.setPitch(1.0F);
                                    TtsEngineState.get().setReady(TtsManager.this.appContext, true);
                                 }

                                 // For the engine package compared here, a missing language marks
                                 // its data as not installed, which checkDataInstalled acts on
                                 // later; an available language clears the mark.
                                 engineName = TtsManager.getEngineName(TtsManager.this.appContext);
                                 if (TextUtils.equals(engineName, "com.samsung.SMT")) {
                                    Prefs.putBoolean(TtsManager.this.appContext, "tts_data_not_install", true);
                                 }
                              } else {
                                 TtsManager.this.tts.setLanguage(local);
                                 TtsManager.this.tts.setSpeechRate(0.8F);
                                 TtsManager.this.tts.setPitch(1.0F);
                                 TtsEngineState.get().setReady(TtsManager.this.appContext, true);
                                 engineName = TtsManager.getEngineName(TtsManager.this.appContext);
                                 if (TextUtils.equals(engineName, "com.samsung.SMT")) {
                                    Prefs.putBoolean(TtsManager.this.appContext, "tts_data_not_install", false);
                                 }
                              }
                           }

                           MessageHelper.getInstance().track("TTS初始化", "成功");
                           // Elapsed init time in whole seconds; for example, 3500 ms is reported
                           // as 3.
                           MessageHelper.getInstance().track("TTS初始化耗时", "" + (System.currentTimeMillis() - TtsManager.this.initStartTime) / 1000L);
                        } else {
                           MessageHelper.getInstance().track("TTS初始化失败", "tts=null");
                        }

                        // For the engine package checked here, a voice feature containing
                        // notInstalled marks the data as missing, and otherwise the mark is
                        // cleared. Reading the voice can throw OutOfMemoryError, which is caught
                        // as Throwable and followed by a collection request.
                        String currentEngine = TtsManager.getEngineName(TtsManager.this.appContext);
                        if (TextUtils.equals(currentEngine, "com.google.android.tts") && TtsManager.this.tts != null) {
                           try {
                              Voice voice = TtsManager.this.tts.getVoice();
                              if (voice != null) {
                                 Set<String> features = voice.getFeatures();
                                 if (features != null) {
                                    Iterator<String> it = features.iterator();
                                    boolean found = false;

                                    while(it.hasNext()) {
                                       String feature = it.next();
                                       if (feature != null && feature.contains("notInstalled")) {
                                          Prefs.putBoolean(TtsManager.this.appContext, "tts_data_not_install", true);
                                          found = true;
                                          break;
                                       }
                                    }

                                    if (!found) {
                                       Prefs.putBoolean(TtsManager.this.appContext, "tts_data_not_install", false);
                                    }
                                 }

                              }
                           } catch (Throwable e) {
                              e.printStackTrace();
                              if (e instanceof OutOfMemoryError) {
                                 TtsManager.this.collectMemory();
                              }

                              MessageHelper.getInstance().track("TTS初始化失败", "getVoice OOM: " + e.getMessage());
                           }
                        }
                     } catch (Exception e) {
                        MessageHelper.getInstance().track("TTS初始化失败", String.valueOf(e.getClass()) + " " + e.getMessage());
                     }
                  } else {
                     MessageHelper.getInstance().track("TTS初始化失败", "status=" + status);
                  }

                  // Set even after a failure, so it means onInit has finished, not that speech
                  // works.
                  TtsManager.this.initDone = true;
                  final Activity activity = TtsManager.this.getActivity();
                  if (activity != null) {
                     activity.runOnUiThread(new Runnable() {
                        public void run() {
                           // Stops the progress if it is still running; runPendingAction then
                           // speaks only if speakAsyncWithCallback left an action.
                           if (!TtsManager.this.dataChecked && TtsManager.this.progressTask != null) {
                              TtsManager.this.progressTask.setStopped(true);
                           }

                           TtsManager.this.runPendingAction();
                        }
                     });
                  }

               }
            })).start();
         }
      }
   }

   // Drives a simulated progress bar while the engine initializes, then jumps to 100 once stopped.
   private class FakeProgressTask implements Runnable {
      /**
       * Cap for the simulated phase; the loop below compares against the same value, 80.
       */
      private final int maxProgress = 80;
      private int progress = 0;
      private volatile boolean stopped = false;
      /**
       * Value at the moment of stopping; the finishing ramp splits the remaining gap to 100 into
       * quarters from it.
       */
      private int lastProgress = 0;

      public FakeProgressTask() {
      }

      public void setStopped(boolean stopped) {
         this.stopped = stopped;
      }

      public void run() {
         try {
            if (!Thread.currentThread().isInterrupted()) {
               // Unless stopped, reaching 80 takes about 141.5 seconds: steps 1 to 19 wait 1 s
               // each, 20 to 39 wait 1.5 s, 40 to 59 wait 2 s, and 60 to 80 wait 2.5 s.
               while(this.progress < 80 && !this.stopped) {
                  ++this.progress;
                  if (this.progress < 20) {
                     Thread.sleep(1000L);
                  } else if (this.progress >= 20 && this.progress < 40) {
                     Thread.sleep(1500L);
                  } else if (this.progress >= 40 && this.progress < 60) {
                     Thread.sleep(2000L);
                  } else {
                     Thread.sleep(2500L);
                  }

                  Activity activity = TtsManager.this.getActivity();
                  if (activity != null) {
                     activity.runOnUiThread(new Runnable() {
                        public void run() {
                           TtsManager.this.updateProgress(FakeProgressTask.this.progress);
                        }
                     });
                  }

                  this.lastProgress = this.progress;
               }

               // Finishing ramp: three steps each add a quarter of the gap using integer division,
               // then a fourth jumps to 100, with 100 ms between steps. Example: stopping at 40
               // gives 55, 70, 85, 100; stopping at 41 gives 55, 69, 83, 100.
               if (this.stopped) {
                  for(int step = 0; step < 4; ++step) {
                     if (step < 3) {
                        this.progress += (100 - this.lastProgress) / 4;
                     } else {
                        this.progress = 100;
                     }

                     Activity activity = TtsManager.this.getActivity();
                     if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                           public void run() {
                              TtsManager.this.updateProgress(FakeProgressTask.this.progress);
                           }
                        });
                     }

                     Thread.sleep(100L);
                  }
               }

               // Reached whether the task was stopped or capped at 80: the bar is set to 100 and
               // the dialog hidden, even if init is still running.
               DebugLog.log(TtsManager.this.appContext, "--fakeprogress set 100--" + String.valueOf(TtsManager.this.appContext));
               TtsManager.this.updateProgress(100);
               TtsManager.this.hideInitDialog();
            }
         } catch (InterruptedException e) {
            // An interrupt from shutdownTts or the cancel button ends the task before the final
            // update, and the interrupt flag is restored.
            Thread.currentThread().interrupt();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Releases audio focus when run; it holds the manager weakly, so a queued task does not keep
    * the manager reachable.
    */
   private static class FocusResetTask implements Runnable {
      final WeakReference<TtsManager> ownerRef;

      public FocusResetTask(TtsManager manager) {
         this.ownerRef = new WeakReference(manager);
      }

      public void run() {
         TtsManager manager = this.ownerRef.get();
         if (manager != null) {
            manager.setAudioFocus(false);
         }

      }
   }

   /**
    * Called when, after hearing nothing, the user chooses the engine option in the not-heard
    * dialog.
    */
   public interface SpeakCallback {
      void onComplete();
   }

   /**
    * Plays a test phrase: shows the loading dialog, speaks in the background, waits, then asks the
    * user whether it was heard.
    */
   private static class SpeakTask extends AsyncTask<String, Void, Void> {
      private final WeakReference<TtsManager> ownerRef;
      private final WeakReference<SpeakCallback> callbackRef;

      public SpeakTask(TtsManager manager, SpeakCallback callback) {
         this.ownerRef = new WeakReference(manager);
         this.callbackRef = new WeakReference(callback);
      }

      protected void onPreExecute() {
         TtsManager manager = this.ownerRef.get();
         if (manager != null) {
            manager.showProgressDialog();
         }

      }

      protected Void doInBackground(String... params) {
         TtsManager manager = this.ownerRef.get();
         if (manager == null) {
            return null;
         } else {
            // When the engine is not ready, it waits 3 s once and then speaks anyway if an engine
            // exists. Queue mode 0 flushes any current speech.
            if (params != null && params.length >= 1) {
               TextToSpeech tts = manager.initTts();
               if (tts != null && TtsEngineState.get().isReady(manager.appContext)) {
                  tts.speak(params[0], 0, (Bundle)null, (String)null);
               } else {
                  try {
                     Thread.sleep(3000L);
                  } catch (InterruptedException e) {
                     e.printStackTrace();
                  }

                  if (tts != null) {
                     tts.speak(params[0], 0, (Bundle)null, (String)null);
                  }
               }
            }

            // Delays the heard question by 1.5 s after the speak call.
            try {
               Thread.sleep(1500L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            return null;
         }
      }

      /**
       * Runs on the UI thread. The callback is held weakly and may be null here, in which case the
       * not-heard path opens the engine chooser.
       */
      protected void onPostExecute(Void result) {
         TtsManager manager = this.ownerRef.get();
         SpeakCallback callback = this.callbackRef.get();
         if (manager != null) {
            manager.dismissProgressDialog();
            manager.showNotInstalledDialog(callback);
         }

      }
   }

   /**
    * Deferred work kept in pendingAction until the engine finishes init.
    */
   public interface PendingAction {
      void execute();
   }
}
