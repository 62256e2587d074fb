/*
 * Robolectric tests of MusicControllerFragment in a plain AppCompat host. With a player package
 * stored and notification-listener access granted, its buttons dispatch media key presses through
 * AudioManager, and the play/pause icon follows the playback state the service reports. Without
 * that access, a tap opens MusicAccessDialog and sends no key. Both tests install a player package
 * and store it through ReminderHelper.setPlayerPackage before showing the controls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.RemoteControlClient;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.service.MusicControllerService;

/**
 * The workout's music controls (the fragment the workout screen puts in its music area; that screen is behind its
 * integrity guard, so a plain host stands in), bound to MusicControllerService with notification access granted.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicControllerFragmentTest {

    @Test
    public void buttonsSendMediaKeysToThePlayerAndTheReportedStateShows() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo player = new PackageInfo();
        player.packageName = "org.example.player";
        shadowOf(app.getPackageManager()).installPackage(player);
        ReminderHelper.setPlayerPackage(app, player.packageName);
        ComponentName component = new ComponentName(app, MusicControllerService.class);
        // Listing the service's flattened component in enabled_notification_listeners is what
        // grants access here; the second test leaves this out.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", component.flattenToString());
        MusicControllerService service = Robolectric.setupService(MusicControllerService.class);
        // Robolectric hands this binder to any bindService call for the component, so the fragment
        // connects to the same service instance the test drives below.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(new Intent(app, MusicControllerService.class)));

        View view = showControls();
        view.findViewById(R.id.iv_music_play_pause).performClick();
        view.findViewById(R.id.iv_music_next).performClick();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        List<String> sent = new ArrayList<>();
        // Each click must yield a down event and then an up event for its key, in click order:
        // play/pause first, then next.
        for (KeyEvent event : shadowOf(audio).getDispatchedMediaKeyEvents())
            sent.add(event.getKeyCode() + (event.getAction() == KeyEvent.ACTION_DOWN ? " down" : " up"));
        int playPauseKey = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, nextKey = KeyEvent.KEYCODE_MEDIA_NEXT;
        assertEquals(List.of(playPauseKey + " down", playPauseKey + " up", nextKey + " down", nextKey + " up"), sent);

        ImageView playPause = view.findViewById(R.id.iv_music_play_pause);
        // Calling the service's state callback directly must swap the fragment's icon: pause while
        // playing, play when paused.
        service.onClientPlaybackStateUpdate(RemoteControlClient.PLAYSTATE_PLAYING);
        assertEquals(R.drawable.ic_wp_music_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        service.onClientPlaybackStateUpdate(RemoteControlClient.PLAYSTATE_PAUSED);
        assertEquals(R.drawable.ic_wp_music_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        // The first connection the fragment bound. After the local broadcast and an idle main
        // looper, it must be the only connection unbound, so this broadcast makes the fragment
        // release the service.
        ServiceConnection bound = shadowOf(app).getBoundServiceConnections().get(0);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(StringDecryptor.decrypt("", "")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(bound), shadowOf(app).getUnboundServiceConnections());
    }

    @Test
    public void withoutNotificationAccessATapAsksForItAndSendsNoKey() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo player = new PackageInfo();
        player.packageName = "org.example.player";
        shadowOf(app.getPackageManager()).installPackage(player);
        ReminderHelper.setPlayerPackage(app, player.packageName);

        showControls().findViewById(R.id.iv_music_play_pause).performClick();

        // Without access, the tap must leave MusicAccessDialog showing and dispatch no media key
        // at all.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MusicAccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(shadowOf(audio).getDispatchedMediaKeyEvents().isEmpty());
    }

    /** The music controls in their host, as the workout screen adds them to its music area. */
    private static View showControls() {
        // The host's part, as WorkoutActivity does: an AppCompat activity that takes the fragment's title events.
        RecordFragmentTest.Host host = Robolectric.buildActivity(RecordFragmentTest.Host.class).setup().get();
        // commitNow attaches the fragment synchronously. Idling the main looper then runs posted
        // work, so getView returns the created view.
        MusicControllerFragment fragment = new MusicControllerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }
}
