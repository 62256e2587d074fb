/*
 * Opens ContainerActivity with only the type extra set to 2 and takes the settings page it puts in
 * its container. The test finds the vibration row by item type and clicks it, then checks that
 * both the stored vibration preference and the row's checked state have flipped. The starting
 * value is read rather than assumed, so the test holds for either default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.ContainerActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

    @Test
    public void theCoachSettingsPageOfTheContainerSwitchesTheVibration() {
        // ContainerActivity.start(ctx, 2, false) puts the type and the argument under the same (hidden) key; this
        // is its intent with the type alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.EXTRA_TYPE, 2);
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        Fragment page = container.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertNotNull(page);
        ShareFragment settings = (ShareFragment) page;

        // If several rows had the vibration type the last one would be used; if none did, position
        // stays -1 and the click below fails on a null holder.
        int position = -1;
        for (int i = 0; i < settings.settingItems.size(); i++) {
            if (settings.settingItems.get(i).getItemType() == ItemType.VIBRATE.ordinal()) {
                position = i;
            }
        }
        boolean before = ReminderHelper.vibrateEnabled(container, null);
        RecyclerView list = container.findViewById(R.id.rv_setting_list);
        // Scrolling to the row and idling binds its view holder; a row outside the laid-out area
        // would have no holder to click.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        // One click toggles the stored setting, so the new value is the negation of the one read
        // before.
        assertEquals(!before, ReminderHelper.vibrateEnabled(container, null));
        assertEquals(!before, settings.settingItems.get(position).isChecked());
    }
}
