package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * Controls the chosen music player when no media session of it can be reached (one class; it stood in the tree
 * also as LocalMusicController and, in the older copy, MusicHelper): media keys go through AudioManager to the
 * player that holds the media buttons, and the state reported is whether music is playing.
 */
public class MediaFallbackController {
    private AudioManager audioManager;
    private MediaStateListener listener;

    /** Connects to the installed player {@code pkg}; false when there is none or no audio service. */
    public boolean connect(Context context, String pkg, MediaStateListener listener) {
        if (TextUtils.isEmpty(pkg) || !ReminderHelper.isPlayerInstalled(context, pkg)) {
            return false;
        }
        // The application context keeps the stored AudioManager from holding on to an activity.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        this.listener = listener;
        // The state is reported once on connect. Nothing here watches for changes, so later states
        // come only from further requestUpdate calls.
        requestUpdate();
        return true;
    }

    /** Sends the key (down and up); false when not connected. */
    public boolean handleKey(int keyCode) {
        if (audioManager == null) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the player sees a single short press, not a long
        // press.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        return true;
    }

    /** Reports the current state to the listener. */
    public void requestUpdate() {
        if (audioManager != null && listener != null) {
            // isMusicActive is true when any app plays music, not only the chosen player.
            listener.onPlaybackState(audioManager.isMusicActive() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED);
        }
    }

    /** Stops reporting. */
    public void stop() {
        // The AudioManager is kept, so handleKey still works after stop; release drops both.
        listener = null;
    }

    public void release() {
        stop();
        audioManager = null;
    }
}
