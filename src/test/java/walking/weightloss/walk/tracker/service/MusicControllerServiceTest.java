package walking.weightloss.walk.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.RemoteControlClient;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaStateListener;
import unnamed.ReminderHelper;
import unnamed.ServiceBinder;

/**
 * The music control service as the workout's music controls use it: bound, handed their listener, asked to send
 * media keys to the chosen player, reporting the player's state (notification access granted).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicControllerServiceTest {

    @Test
    @SuppressWarnings("unchecked")
    public void keysGoToThePlayerAndItsStateComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo player = new PackageInfo();
        player.packageName = "org.example.player";
        shadowOf(app.getPackageManager()).installPackage(player);
        ReminderHelper.setPlayerPackage(app, player.packageName);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MusicControllerService.class).flattenToString());
        MusicControllerService bound = Robolectric.setupService(MusicControllerService.class);
        MusicControllerService service = ((ServiceBinder<MusicControllerService>)
                bound.onBind(new Intent(app, MusicControllerService.class))).getService();
        final List<Integer> states = new ArrayList<>();
        service.startRemoteControl(new MediaStateListener() {
            @Override
            public void onPlaybackState(int state) {
                states.add(state);
            }

            @Override
            public void onMetadata(Bundle metadata) {
            }

            @Override
            public void onSessionEnded() {
            }
        });

        assertTrue(service.handleMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        List<KeyEvent> sent = shadowOf(audio).getDispatchedMediaKeyEvents();
        assertEquals(2, sent.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, sent.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, sent.get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, sent.get(1).getAction());

        service.onClientPlaybackStateUpdate(RemoteControlClient.PLAYSTATE_PLAYING);
        assertEquals(Integer.valueOf(PlaybackState.STATE_PLAYING), states.get(states.size() - 1));
    }
}
