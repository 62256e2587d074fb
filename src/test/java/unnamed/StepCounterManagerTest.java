/*
 * Saves one day of 7000 steps dated 24 hours ago and connects a main-looper handler to the step
 * counter manager. The test then polls, up to 200 rounds of 10 ms, until the handler gets a
 * message. That first message must be 1000, and by then the manager's static cache must hold the
 * stored day under its period key. Updating today afterwards must put the new total under today's
 * key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The step history a screen connects to (MainActivity message 5): days from the provider, then message 1000. */
@RunWith(RobolectricTestRunner.class)
public class StepCounterManagerTest {

    @Test
    public void connectedScreenGetsTheStoredDaysAndTodaysTotals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // The same timestamp, one day before now, sets both the record's period and its activity.
        HealthRecord yesterday = new HealthRecord(context, now - 24 * 3600000L);
        // Records 7000 steps over 3600000 ms, one hour.
        yesterday.recordActivity(context, now - 24 * 3600000L, 7000, 3600000);
        RecordStore.save(context, yesterday);

        final List<Integer> received = new ArrayList<>();
        Handler screen = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                received.add(msg.what);
            }
        };
        StepCounterManager manager = StepCounterManager.getInstance(context);
        manager.connect(context, screen);
        // The handler gets its message only through the main looper, so the loop sleeps and drains
        // the looper until one arrives, about two seconds at most.
        for (int i = 0; i < 200 && received.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1000, (int) received.get(0));
        assertEquals(7000, StepCounterManager.getCache().get(yesterday.periodKey).getTotalCount());
        // updateToday must return true, and the cache entry for today then holds the 1234 steps
        // passed.
        assertTrue(manager.updateToday(context, 1234, 600, 4.5, 51.0, false));
        assertEquals(1234, StepCounterManager.getCache().get(DateUtils.today()).getTotalCount());
    }
}
