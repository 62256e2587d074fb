/*
 * Checks the notification that CounterService.buildStepNotification returns. It must carry the
 * ongoing flag, and its RemoteViews, inflated into a FrameLayout, show the step count, calories to
 * one decimal place and a progress bar scaled to the goal.
 */
package walking.weightloss.walk.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import walking.weightloss.walk.tracker.R;

/**
 * The ongoing step notification that CounterService and NotificationService post (ongoing, steps, kcal, goal progress).
 * Posting it stops earlier under the hidden strings; its content is built here as they build it.
 */
@RunWith(RobolectricTestRunner.class)
public class StepNotificationTest {

    @Test
    public void notificationShowsTodaysStepsKcalAndGoalProgress() {
        Context context = RuntimeEnvironment.getApplication();
        // The assertions read the arguments as 1500 steps, a goal of 6000 and 60.04 kcal. With
        // both trailing arguments null, the close icon is GONE.
        Notification notification = CounterService.buildStepNotification(context, "steps", 1500, 6000, 60.04, null, null);

        assertNotNull(notification);
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & Notification.FLAG_ONGOING_EVENT);
        View content = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("1500", ((TextView) content.findViewById(R.id.tv_steps)).getText().toString());
        // 60.04 shows as 60.0, so calories are formatted to one decimal place.
        assertEquals("60.0", ((TextView) content.findViewById(R.id.tv_calories)).getText().toString());
        ProgressBar progress = content.findViewById(R.id.pb_progress);
        // The bar's max is the 6000 goal and its progress the 1500 steps, a quarter full.
        assertEquals(6000, progress.getMax());
        assertEquals(1500, progress.getProgress());
        assertEquals(View.GONE, content.findViewById(R.id.iv_close).getVisibility());
    }
}
