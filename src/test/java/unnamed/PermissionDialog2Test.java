/*
 * Shows PermissionDialog2 and records each callback call in order. The positive button with
 * toSetting false calls onAllowClicked and starts nothing. With toSetting true it starts an
 * activity instead and calls only onDismissed. The negative button calls onCloseClicked. Every
 * path ends with onDismissed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialog2Test {

    private final List<String> calls = new ArrayList<>();

    private PermissionDialog2 show(AppCompatActivity activity, boolean toSetting) {
        // The theme is set before the dialog is built, so it inflates under the app theme.
        activity.setTheme(R.style.AppTheme);
        PermissionDialog2 dialog = new PermissionDialog2(activity, toSetting);
        dialog.setCallback(new PermissionDialog2.Callback() {
            @Override
            public void onCloseClicked() {
                calls.add("close");
            }

            @Override
            public void onDismissed() {
                calls.add("dismissed");
            }

            @Override
            public void onAllowClicked() {
                calls.add("allow");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void allowAsksThroughTheCallbackOrSendsToSettingsWhenTheSystemNoLongerAsks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        PermissionDialog2 ask = show(activity, false);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dismiss callback, which is why "dismissed" comes after the click's own
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("allow", "dismissed"), calls);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ask.isShowing());

        calls.clear();
        PermissionDialog2 settings = show(activity, true);
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("dismissed"), calls);
        // Only the start of an activity is checked here, not which one.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        calls.clear();
        show(activity, false).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("close", "dismissed"), calls);
    }
}
