/*
 * Shows a small media control strip (track title, album art, play/pause, next, previous, playlist)
 * and forwards taps to a chosen external player as media key events. On API 19 and up it binds
 * MusicControllerService; below that it connects a MusicHelper. Either backend reports back
 * through the single PlaybackListener, which stores state, title and art in fields and redraws the
 * strip. A local update broadcast releases both backends and runs initPlayer again, and
 * onDestroyView releases them, unregisters the receiver and unbinds the service.
 */
package walking.weightloss.walk.tracker.fragment;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.helpers.ActBroadCastReceiver;
import walking.weightloss.walk.tracker.helpers.MusicHelper;
import walking.weightloss.walk.tracker.helpers.PlaybackCallback;
import walking.weightloss.walk.tracker.service.MusicControllerService;
import unnamed.LanguageUtils;
import walking.weightloss.walk.tracker.utils.AppPrefs2;
import walking.weightloss.walk.tracker.utils.ServiceBinder;
import walking.weightloss.walk.tracker.widgets.PlayerMissingDialog;

/**
 * Control fragment for media player
 */
public class MusicControllerFragment extends Fragment implements View.OnClickListener,
    ActBroadCastReceiver.BroadcastListener {
  ViewGroup containerView;
  ImageView playPauseButton;
  ImageView previousButton;
  ImageView nextButton;
  ImageView albumArtView;
  ImageView playListButton;
  TextView titleView;
  private int playbackState;
  private String trackTitle;
  private Bitmap albumBitmap;
  private MusicHelper musicHelper = null;
  private String selectedPlayer = null;
  /**
   * Player package seen at the last components lookup, so onResume can skip the PackageManager
   * query when the selection has not changed.
   */
  private String lastPlayer = null;
  /**
   * True when the selected player has matching components; sendMediaKey then targets that player
   * directly instead of trying the active-session path.
   */
  private boolean hasPlayerActivity = false;
  @TargetApi(19)
  private ServiceConnection serviceConnection;
  @TargetApi(19)
  private MusicControllerService musicService;
  /**
   * Null means no backend was set up, either because initPlayer returned early or because the
   * service disconnected; onResume, onClick and onReceive all test it for that.
   */
  private PlaybackListener playbackListener;
  private ActBroadCastReceiver<MusicControllerFragment> broadcastReceiver = null;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    LanguageUtils.applyLanguage(context);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    Context context = getContext();
    View v = inflater.inflate(R.layout.fragment_music_controller, container, false);

    bindViews(v);
    setClickListeners();
    initPlayer(context);

    // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long as
    // the view.
    broadcastReceiver = new ActBroadCastReceiver<>(this);
    IntentFilter filter = new IntentFilter(
        "walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_UPDATE_MUSIC");
    LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter);

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    Context context = getContext();
    playPauseButton.setOnClickListener(null);
    nextButton.setOnClickListener(null);
    previousButton.setOnClickListener(null);
    playListButton.setOnClickListener(null);

    if (broadcastReceiver != null) {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
      broadcastReceiver = null;
    }
    
    // Backends are released before the connection is unbound; serviceConnection is non-null only
    // if bindMusicService ran.
    if (musicService != null) {
      musicService.release();
      musicService = null;
    }
    playbackListener = null;

    if (musicHelper != null) {
      musicHelper.release();
      musicHelper = null;
    }

    if (serviceConnection != null) {
      context.unbindService(serviceConnection);
      serviceConnection = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    final Context context = getContext();

    selectedPlayer = AppPrefs2.getSelectedPlayer(context);
    // Re-queries only when the preference differs from the last player used, for example after the
    // user picks another player and returns.
    if (!selectedPlayer.equals(lastPlayer)) {
      PackageManager pm = context.getPackageManager();
      hasPlayerActivity = AppPrefs2.queryPlayerComponents(pm, selectedPlayer, null).size() > 0;
    }
    lastPlayer = selectedPlayer;

    boolean isNoMediaPlayer = playbackListener == null;
    // Re-initialises when no listener exists and control is enabled, for example when control was
    // off at view creation and has since been turned on.
    if (isNoMediaPlayer && AppPrefs2.isMusicControlEnabled(context)) {
      initPlayer(context);
    }
  }

  private void bindViews(View view) {
    containerView = (ViewGroup) view.findViewById(R.id.cl_music_area);

    titleView = (TextView) containerView.findViewById(R.id.tv_music_title);
    playPauseButton = (ImageView) containerView.findViewById(R.id.iv_music_play_pause);
    nextButton = (ImageView) containerView.findViewById(R.id.iv_music_next);
    previousButton = (ImageView) containerView.findViewById(R.id.iv_music_pre);
    albumArtView = (ImageView) containerView.findViewById(R.id.iv_music_icon);
    playListButton = (ImageView) containerView.findViewById(R.id.iv_music_play_list);
  }

  private void setClickListeners() {
    playPauseButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    previousButton.setOnClickListener(this);
    playListButton.setOnClickListener(this);
  }

  private void initPlayer(Context context) {
    selectedPlayer = AppPrefs2.getSelectedPlayer(context);
    // Returning here leaves playbackListener null, which later makes onClick and onReceive show
    // PlayerMissingDialog.
    if (!AppPrefs2.isMusicControlEnabled(context) || TextUtils.isEmpty(selectedPlayer)) {
      return;
    }
    playbackListener = new PlaybackListener();
    PackageManager pm = context.getPackageManager();
    hasPlayerActivity = AppPrefs2.queryPlayerComponents(pm, selectedPlayer, null).size() > 0;
    lastPlayer = selectedPlayer;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && AppPrefs2.isMusicControlEnabled(context)) {
      bindMusicService(context);
    } else {
      // If connect fails the helper is dropped, but playbackListener stays set, so sendMediaKey
      // falls through to the preference-based dispatch.
      musicHelper = new MusicHelper();
      boolean isHelperInitialed = musicHelper.connect(context, selectedPlayer,
          playbackListener);
      if (!isHelperInitialed) {
        musicHelper.release();
        musicHelper = null;
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void bindMusicService(Context context) {
    serviceConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast requires the bound service to return a ServiceBinder. Until this callback runs,
        // musicService is null and key presses use the fallbacks.
        ServiceBinder binder = (ServiceBinder) iBinder;
        musicService = (MusicControllerService) binder.getService();
        musicService.setCallback(playbackListener);
      }

      @Override
      public void onServiceDisconnected(ComponentName componentName) {
        musicService = null;
        // Clearing the listener as well lets the next onResume run initPlayer again.
        playbackListener = null;
      }
    };

    Intent intent = new Intent(context, MusicControllerService.class);
    context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  /**
   * Tries the bound backend first. If it reports the key unhandled, the key goes to the selected
   * player when it has components; otherwise the service's active-session path is tried, and then
   * an untargeted dispatch. Example: service bound, sendKey returns false and hasPlayerActivity is
   * false, so sendKeyToActive runs, and if that also fails dispatchMediaKey is called with a null
   * target.
   */
  private void sendMediaKey(Context context, int key) {
    boolean handled = false;
    if (musicService != null) {
      handled = musicService.sendKey(key);
    } else if (musicHelper != null) {
      handled = musicHelper.sendKey(key);
    }

    if (!handled) {
      if (hasPlayerActivity) {
        AppPrefs2.dispatchMediaKey(context, key, selectedPlayer);
      } else {
        if (musicService != null) {
          handled = musicService.sendKeyToActive(key);
        }

        if (!handled) {
          AppPrefs2.dispatchMediaKey(context, key, null);
        }
      }
    }
  }

  private void updateUi() {
    // Skips drawing while the fragment has no context, since playback callbacks can still arrive
    // then.
    if (getContext() == null) {
      return;
    }

    // State 3 shows the pause icon, states 1 and 2 show the play icon, and any other value leaves
    // the icon as it is.
    switch (playbackState) {
      case 3: {
        playPauseButton.setImageResource(R.drawable.ic_wp_music_pause);
        break;
      }
      case 1:
      case 2: {
        playPauseButton.setImageResource(R.drawable.ic_wp_music_play);
        break;
      }
    }

    // An empty or null title hides the title row rather than showing blank text.
    if (TextUtils.isEmpty(trackTitle)) {
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setVisibility(View.VISIBLE);
      titleView.setText(trackTitle);
    }

    if (albumBitmap != null) {
      albumArtView.setImageBitmap(albumBitmap);
    } else {
      albumArtView.setImageResource(R.drawable.default_art);
    }
  }

  @Override
  public void onClick(View view) {
    final Context context = view.getContext();
    // Re-reads the preference when no player is cached. If it is still empty, the player chooser
    // opens and the tap is not acted on.
    if (TextUtils.isEmpty(selectedPlayer)) {
      selectedPlayer = AppPrefs2.getSelectedPlayer(context);
      if (TextUtils.isEmpty(selectedPlayer)) {
        AppPrefs2.choosePlayer(context);
        return;
      }
    }

    // The missing-player dialog appears only on API 19 and up, when no backend was set up and
    // music control is disabled; on older versions the tap always goes to the key dispatch.
    boolean isUnsupportedMediaPlayer = playbackListener == null
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    if (isUnsupportedMediaPlayer && !AppPrefs2.isMusicControlEnabled(context)) {
      new PlayerMissingDialog(context).show();
    } else {
      switch (view.getId()) {
        case R.id.iv_music_play_pause: {
          sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
          break;
        }
        case R.id.iv_music_next: {
          sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_NEXT);
          break;
        }
        case R.id.iv_music_pre: {
          sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
          break;
        }
        case R.id.iv_music_play_list: {
          AppPrefs2.openPlayer(context);
          break;
        }
      }
    }
  }

  /**
   * The null check lets callers use this before the view exists; the call is then ignored.
   */
  public void setMusicAreaVisibility(int visibility) {
    if (containerView != null) {
      containerView.setVisibility(visibility);
    }
  }

  @SuppressWarnings("WrongConstant")
  @Override
  public void onReceive(Context context, @NonNull String action, Intent data) {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    switch (action) {
      case "walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_UPDATE_MUSIC": {
        // Shows the dialog only when no backend exists and control is disabled; otherwise it tears
        // down both backends and rebuilds them from the current preferences.
        boolean isMusicMissing = playbackListener == null && !(AppPrefs2
            .isMusicControlEnabled(activity));
        if (isMusicMissing) {
          new PlayerMissingDialog(activity).show();
        } else {
          if (musicService != null) {
            musicService.release();
            musicService = null;
          }
          if (musicHelper != null) {
            musicHelper.release();
            musicHelper = null;
          }
          if (serviceConnection != null) {
            // Unbinds through the activity, which is the context that bound the service.
            activity.unbindService(serviceConnection);
            serviceConnection = null;
          }
          initPlayer(activity);
        }
        break;
      }
    }
  }

  private class PlaybackListener implements PlaybackCallback {
    @Override
    public void onStateChanged(int state) {
      playbackState = state;
      updateUi();
    }

    @Override
    public void onMetadataChanged(Bundle data) {
      // A missing title becomes "<unknown>", so the title row stays visible; a missing bitmap
      // makes updateUi fall back to the default art.
      trackTitle = data.getString("key_title", "<unknown>");
      albumBitmap = data.getParcelable("key_bmp");
      updateUi();
    }

    @Override
    public void onPlaybackStopped() {
      // Passes the stop to whichever backend is live; at most one of the two normally exists at a
      // time.
      if (musicService != null) {
        musicService.onPlayerStopped();
      }
      if (musicHelper != null) {
        musicHelper.onPlayerStopped();
      }
    }
  }
}
