/*
 * Robolectric tests of HealthRecord and RecordStore: steps filed into hourly slots of one day,
 * merging two records, the Base64 prefs form through encode and decode, and day rows saved and
 * read back through RecordStore. Every record is built from at(), which pins one calendar day, so
 * periodKey and slot hours are predictable. The tests share the Robolectric application as their
 * context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The day record as the counter keeps it: hourly slots, the prefs form (binary) and the provider form. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns epoch millis for the given hour and minute on one fixed day in the default time
     * zone. Seconds and milliseconds are cleared so that equal arguments give equal times, which
     * the getResetTime and session start comparisons rely on.
     */
    private static long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 15, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void stepsGoToTheirHourAndOtherDaysAreRefused() {
        HealthRecord record = new HealthRecord(context, at(8, 0));
        assertTrue(record.recordActivity(context, at(8, 10), 100, 60000));
        assertTrue(record.recordActivity(context, at(8, 50), 50, 30000));
        assertTrue(record.recordActivity(context, at(14, 5), 200, 120000));
        // A time exactly 24 hours later falls on the next day, so recordActivity returns false and
        // the totals below leave out its 10 steps.
        assertFalse(record.recordActivity(context, at(8, 0) + 24 * 3600000L, 10, 1000));

        // Both morning calls land in hour 8, so the slot holds 100 + 50 = 150. The totals sum all
        // slots: 150 + 200 = 350 steps. Durations go in as milliseconds, 60000 + 30000 + 120000 =
        // 210000 ms, and read back as 210 seconds.
        assertEquals(150, record.slots.get(8).count);
        assertEquals(350, record.getTotalCount());
        assertEquals(210, record.getTotalSeconds());
        assertTrue(record.getTotalDistance() > 0);
    }

    @Test
    public void mergingAddsTheOtherRecordsStepsToTheTotals() {
        HealthRecord record = new HealthRecord(context, at(8, 0));
        record.recordActivity(context, at(8, 10), 100, 60000);
        HealthRecord other = new HealthRecord(context, at(8, 0));
        other.recordActivity(context, at(8, 20), 50, 30000);

        assertTrue(record.mergeTotals(context, other));

        // Merging adds the other record's 50 steps into slot 8, giving 150 both in that slot and
        // in the total.
        assertEquals(150, record.slots.get(8).count);
        assertEquals(150, record.getTotalCount());
    }

    @Test
    public void anEarlierDayLeftInThePrefsIsSavedUnderItsOwnDay() {
        HealthRecord today = new HealthRecord(context, at(10, 0));
        today.recordActivity(context, at(10, 10), 5000, 3000000);
        RecordStore.save(context, today);
        HealthRecord yesterday = new HealthRecord(context, at(10, 0) - 24 * 3600000L);
        yesterday.recordActivity(context, at(10, 10) - 24 * 3600000L, 3000, 2000000);
        // Writes yesterday's record straight into the device-protected "service" prefs under
        // step_date and step_info_base, as if the day had never rolled over. getMergedStepRecord
        // for today must then save it to the store under yesterday's key, not add its 3000 steps
        // to today's 5000.
        StepUtils.getDeviceProtectedContext(context, "service").getSharedPreferences("service", Context.MODE_PRIVATE)
                .edit().putLong("step_date", yesterday.periodKey).putString("step_info_base", yesterday.encode()).commit();

        assertEquals(5000, StepUtils.getMergedStepRecord(context, today.periodKey).getTotalCount());

        HealthRecord saved = RecordStore.load(context, yesterday.periodKey);
        assertNotNull(saved);
        assertEquals(3000, saved.getTotalCount());
    }

    @Test
    public void prefsFormKeepsSlotsResetTimeAndSessions() {
        HealthRecord record = new HealthRecord(context, at(8, 0));
        record.recordActivity(context, at(8, 10), 120, 70000);
        record.recordActivity(context, at(19, 30), 80, 50000);
        record.setResetTime(at(7, 0));
        record.addSession(context, at(9, 30), 40);

        HealthRecord copy = HealthRecord.decode(context, record.encode(), record.periodKey);

        assertNotNull(copy);
        assertEquals(200, copy.getTotalCount());
        assertEquals(120, copy.slots.get(8).count);
        assertEquals(at(7, 0), copy.getResetTime());
        assertEquals(1, copy.sessions.size());
        TimedSession session = copy.sessions.values().iterator().next();
        assertEquals(40, session.count);
        assertEquals(at(9, 30), session.startTime);
    }

    @Test
    public void damagedPrefsFormIsRejected() {
        HealthRecord record = new HealthRecord(context, at(8, 0));
        record.recordActivity(context, at(8, 10), 120, 70000);
        byte[] bytes = android.util.Base64.decode(record.encode(), android.util.Base64.DEFAULT);
        // Flipping one bit of the last decoded byte must make decode return null rather than a
        // record with altered counts.
        bytes[bytes.length - 1] ^= 1;

        assertNull(HealthRecord.decode(context, android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT), record.periodKey));
    }

    @Test
    public void storeUpdatesTheDayRowAndReadsItBack() {
        HealthRecord record = new HealthRecord(context, at(8, 0));
        record.recordActivity(context, at(8, 10), 120, 70000);
        RecordStore.save(context, record);
        record.recordActivity(context, at(10, 10), 30, 20000);
        RecordStore.save(context, record);

        HealthRecord loaded = RecordStore.load(context, record.periodKey);

        assertNotNull(loaded);
        assertEquals(150, loaded.getTotalCount());
        // Saving twice under the same periodKey keeps a single row holding the latest 150 steps.
        // The next key has no row and loads as null.
        assertEquals(1, RecordStore.loadRange(context, record.periodKey, record.periodKey).size());
        assertNull(RecordStore.load(context, record.periodKey + 1));
    }
}
