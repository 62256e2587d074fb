/*
 * Exercises the voice settings page inside a minimal AppCompat host that records the page's title
 * through the title callback. Each test first seeds the preferences the text-to-speech manager
 * reads (engine package, label, stored voice list) and registers available locales with
 * Robolectric's text-to-speech shadow. The page is then added to the host's content view, the main
 * looper is drained, and rows are clicked. The engine starts off the main thread, so the tests
 * poll with short sleeps and looper idles until the spoken text or dialog appears, for at most
 * about five seconds (200 rounds of 25 ms).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import walking.weightloss.walk.tracker.R;

/**
 * The voice settings page: RecordFragment, the page ContainerActivity shows for type 3 (TTSConfigActivity), in a
 * plain host (the container's type and argument extras share one hidden key, so the container itself closes).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    /** The host's part: an AppCompat activity that takes the page's title, as ContainerActivity does. */
    public static class Host extends AppCompatActivity implements BaseFragment.TitleListener {
        /**
         * Holds the last title the page reported; it stays null until onResult runs, so the title
         * check below depends on the page sending it while it is created.
         */
        CharSequence title;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so AppCompat widgets and the dialogs the page
            // opens can resolve their attributes; an AppCompat activity without an AppCompat theme
            // fails on creation.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onResult(BaseFragment.TitleEvent titleEvent) {
            // The event's data is cast to CharSequence, so a title sent as any other type would
            // throw ClassCastException here.
            title = (CharSequence) titleEvent.data;
        }
    }

    @Test
    public void thePageListsItsRowsAndTheTestRowSpeaksThroughTextToSpeech() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The engine the user picked in the engine chooser, saved as TtsManager saves it.
        Prefs.putString(app, "tts_engine_name", "com.google.android.tts");
        Prefs.putString(app, "tts_engine_lable", "Speech Services");
        // The shadow engine reports a language as available only if it was registered, so both the
        // default locale and English are added for whichever one the manager asks for.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);

        // setup() drives the host through create, start and resume, so the page is added to a
        // resumed activity.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecordFragment page = new RecordFragment();
        // commitNow attaches the page synchronously; the idle that follows then runs whatever the
        // page posted to the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.manage_text), host.title.toString());
        RecyclerView list = page.getView().findViewById(R.id.rv_setting_list);
        List<String> rows = new ArrayList<>();
        // Each row is read through findViewHolderForAdapterPosition, which only works when every
        // row has been bound; a row without a holder would make this loop throw.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            rows.add(((TextView) row.itemView.findViewById(R.id.tv_item_title)).getText().toString());
        }
        // This order fixes the positions used below: 0 speaks the test sentence, 1 shows the
        // engine and 3 chooses the language.
        assertEquals(List.of(app.getString(R.string.read_text), app.getString(R.string.switch_engine),
                app.getString(R.string.install_tts), app.getString(R.string.choose_lang),
                app.getString(R.string.install_data), app.getString(R.string.system_tts)), rows);
        TextView engine = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_value);
        // The engine row shows the saved label, not the engine's package name.
        assertEquals("Speech Services", engine.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the test row creates a TextToSpeech instance; its init listener is fired by
        // hand with SUCCESS because the shadow does not call it by itself.
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // The engine comes up on a worker thread, the test sentence is spoken on a background task, then the page
        // asks whether it was heard.
        TtsManager manager = TtsManager.getInstance(host);
        String asked = app.getString(R.string.tts_check_message);
        // The loop ends only when four things hold at once: something was spoken, a dialog is
        // showing, that dialog's message is the check question, and the manager's own dialog is
        // absent or closed.
        boolean done = false;
        for (int i = 0; i < 200 && !done; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            done = tts.getLastSpokenText() != null && ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && asked.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString())
                    && (manager.dialog == null || !manager.dialog.isShowing());
        }
        // Checked before the polling flag, so a timeout first reports whether the test sentence
        // was spoken at all.
        assertEquals(app.getString(R.string.speak_test), tts.getLastSpokenText());
        assertTrue("asks whether the voice was heard", done);
    }

    @Test
    public void aChosenVoiceLanguageIsSavedAndTheEngineSpeaksIt() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Prefs.putString(app, "tts_engine_name", "com.google.android.tts");
        // The voices the engine's voice check reported, as TtsManager stores them.
        Prefs.putString(app, "voice_config", "{\"result\":\"success\",\"data\":\"[\\\"en-US\\\",\\\"de-DE\\\"]\"}");
        // The stored voice list is a JSON object whose data field is itself an encoded array
        // string, hence the double escaping; it names en-US and de-DE, and both are registered
        // here so the dialog can list them and the engine can switch.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecordFragment page = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.getView().findViewById(R.id.rv_setting_list);
        // Position 3 is the language row, per the row order checked in the first test.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = languages.getListView();
        // The choices keep the stored order and are shown by display name: en-US appears as
        // "English - United States" and de-DE as "German - Germany".
        assertEquals("English - United States", choices.getAdapter().getItem(0).toString());
        assertEquals("German - Germany", choices.getAdapter().getItem(1).toString());
        // Clicking index 1 picks de-DE; the idle lets the page finish handling the click before
        // the saved value is read.
        shadowOf(choices).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is saved as the language tag, not as its display name.
        assertEquals("de-DE", TtsManager.getVoiceLanguage(app));
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Choosing a language creates a new engine instance, so the latest shadow is fetched and
        // initialised again before waiting up to about five seconds for speech.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        for (int i = 0; i < 200 && tts.getLastSpokenText() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The engine is switched to the chosen locale before it speaks, so its current language
        // equals Locale.GERMANY.
        assertEquals(Locale.GERMANY, tts.getCurrentLanguage());
        assertEquals(app.getString(R.string.speak_test), tts.getLastSpokenText());
    }
}
