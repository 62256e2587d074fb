package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The places that show a full-screen ad, with no ad network answering: each takes its no-ad path. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacesTest {

    @Test
    public void eachAdPlaceTakesItsNoAdPath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // The listener records any load or close. With no ad network answering, neither may
        // happen.
        AdManager2.getInstance().setListener(new AdListener2() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });

        // Main screen, message 4: preload when the user has no premium.
        if (AdChecker.getInstance(activity).shouldLoad(activity)) {
            AdLoader.getInstance().load(activity);
        }
        InterstitialHelper.INSTANCE.init(activity);
        // Runs the posted work, so any load or init callbacks have had their chance to fire.
        shadowOf(Looper.getMainLooper()).idle();

        // Workout start gate: nothing to show, so the loading dialog comes next.
        assertFalse(AdManager2.getInstance().showAd(activity));
        // Main screen tab change and result screen: no interstitial is ready.
        assertFalse(InterstitialHelper.INSTANCE.tryShow(activity));
        assertFalse(InterstitialHelper.INSTANCE.isShowing());
        assertFalse(AdManager.getInstance(activity).isLoaded());
        assertFalse(AdChecker.getInstance(activity).shouldShow(activity, ""));
        // A show asked anyway reports its failure to the place's listener.
        String[] result = {""};
        // An unloaded show reports failure synchronously; the check follows straight after.
        AdManager.getInstance(activity).show(activity, new AdManager.AdListener2() {
            @Override
            public void onAdFailed() {
                result[0] = "failed";
            }
        });
        assertEquals("failed", result[0]);
        // Neither "loaded" nor "closed" was reported.
        assertEquals(new ArrayList<String>(), events);
    }
}
