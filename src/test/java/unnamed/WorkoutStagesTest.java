/*
 * Robolectric tests of the guided workout engine and its helpers, with time moved by
 * ShadowSystemClock so each stage advances at exact elapsed-realtime values. The main test walks
 * one SegmentTimer through the warm-up CountUpStage, the FreeWorkout from getPausedStage, a
 * CountDownStage and the plan's two segments, telling the stages apart by getMode's bits above the
 * low twelve. The other tests feed two GPS fixes into the MotionData singleton and thin a
 * four-point track with Simplifier.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The guided workout's engine as the workout screen builds it (behind its integrity guard): a plan day's
 * SegmentTimer with the warm-up from the catalog, run through warm-up, free walk, countdown and the walk.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutStagesTest {

    /**
     * The later timings add up only if the first argument is minutes: 1 + 2 minutes is 180 s, and
     * 30 s in leaves 150.
     */
    private static DayRecord day() {
        DayRecord day = DayRecord.create(1, 1, 1);
        day.setSegments(Arrays.asList(new DayRecord.Segment(1, 1), new DayRecord.Segment(2, 2)));
        return day;
    }

    private static void pass(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    @Test
    public void aDayRunsThroughWarmUpFreeWalkCountdownAndItsSegments() {
        Context context = RuntimeEnvironment.getApplication();
        DayRecord day = day();
        SegmentTimer session = new SegmentTimer(day);
        session.initStages(new CountUpStage(ReminderHelper.loadWorkoutCatalog(context)));
        session.reset(SystemClock.elapsedRealtime(), System.currentTimeMillis());

        CountUpStage warmUp = (CountUpStage) session.getActiveStage();
        // Eight steps counted from 0; after 10 s the stage is on step 1.
        assertEquals(4 * 2, warmUp.getStepCount());
        assertEquals(32768, session.getMode() & ~0xfff);
        pass(10000);
        assertEquals(1, warmUp.advance(SystemClock.elapsedRealtime()));
        warmUp.setPaused(true);                       // skip to the next exercise's "ready" step
        assertEquals(2, warmUp.getStepIndex());
        // A jump far past the warm-up's end must mark the stage changed with nothing left, and a
        // single advance call is enough to catch up.
        pass(1000000);
        warmUp.advance(SystemClock.elapsedRealtime());
        assertTrue(warmUp.isStageChanged());
        assertEquals(0, warmUp.getRemaining());

        FreeWorkout free = session.getPausedStage(SystemClock.elapsedRealtime());
        assertEquals(16384, session.getMode() & ~0xfff);
        // Advancing by the free walk's whole duration, converted from seconds to millis, makes the
        // next advance report the change.
        pass(free.getDurationTotal() * 1000L);
        free.advance(SystemClock.elapsedRealtime());
        assertTrue(free.isStageChanged());

        CountDownStage countdown = session.getCountDownStage(SystemClock.elapsedRealtime());
        assertEquals(8192, session.getMode() & ~0xfff);
        // The countdown lasts four seconds here: 3000 ms in leaves 1000 ms, and one more second
        // ends it. update takes no time argument and reads the clock itself.
        pass(3000);
        countdown.update();
        assertEquals(1000, countdown.getRemainingMillis());
        pass(1000);
        countdown.update();
        assertTrue(countdown.isStageChanged());

        session.setStartTime(SystemClock.elapsedRealtime());
        assertEquals(0, session.getMode() & ~0xfff);
        pass(30000);
        assertEquals(0, session.advance(SystemClock.elapsedRealtime()));
        assertEquals(150, session.getRemainingTotal());
        pass(60000);                                  // into the fast walk
        assertEquals(1, session.advance(SystemClock.elapsedRealtime()));
        // At 30 + 60 s the walk is in segment 1. The paused minute adds nothing, and 90 more
        // active seconds reach 180 s, the end of segment 2, so advance returns 2 and isFinished is
        // true.
        session.pause();
        pass(60000);                                  // paused time does not count
        assertEquals(1, session.advance(SystemClock.elapsedRealtime()));
        session.resume();
        pass(90000);
        assertEquals(2, session.advance(SystemClock.elapsedRealtime()));
        assertTrue(session.isFinished());
        // 1 min at MET 3.5 and 2 min at MET 5: 0.225 MET-hours, 15.75 kcal for 70 kg
        assertEquals(15.75f, ReminderHelper.calcDistance(session.getTotalValue(), 70f), 0.1f);
    }

    @Test
    public void aLocationFedToTheMotionDataAddsDistanceToTheSegmentWalked() {
        SegmentTimer session = new SegmentTimer(day());
        session.setStartTime(SystemClock.elapsedRealtime());
        // MotionData is a process-wide singleton, so reset clears state left by earlier tests
        // before getInstance.
        MotionData.reset();
        MotionData motion = MotionData.getInstance();
        motion.setProvider(session);
        motion.setMode(2);
        StringBuilder log = new StringBuilder();
        motion.update(fix(48.0, 11.0, 0L), true, log);
        // The second fix adds about 100 m to both the total and getDistance(1). Over 10 s that is
        // 10 m/s, and getPoints holds one entry after two fixes.
        motion.update(fix(48.0009, 11.0, 10000L), true, log);   // 100 m north in 10 s
        assertEquals(100f, motion.getTotalDistance(), 1f);
        assertEquals(100f, motion.getDistance(1), 1f);
        assertEquals(10f, motion.getSpeed(), 0.2f);
        assertEquals(1, motion.getPoints().size());
        // toState and fromState carry the distance and mode across, so the restored MotionData
        // keeps mode 2.
        DayDetails details = motion.toState();
        assertEquals(100f, details.totalDistance, 1f);
        assertEquals(2, MotionData.fromState(details).getMode());
    }

    @Test
    public void aSavedTrackKeepsOnlyThePointsThatShapeIt() {
        List<TrackPoint> track = new ArrayList<>(Arrays.asList(new TrackPoint(0, 0), new TrackPoint(0.001, 0),
                new TrackPoint(0.001001, 0.0005), new TrackPoint(0.001, 0.001)));

        // The third point sits 0.000001 degrees off the line from the second point to the fourth,
        // so with tolerance 2.0 it is dropped. The corner at the second point is kept.
        List<TrackPoint> kept = Simplifier.simplify(track, 2.0, new MapState());

        assertEquals(3, kept.size());
        assertEquals(0.001, kept.get(1).latitude, 0);
        assertEquals(0.001, kept.get(2).longitude, 0);
    }

    /**
     * Builds a GPS fix with 5 m accuracy, timed as an offset from one fixed base, so only the gap
     * between fixes matters.
     */
    private static Location fix(double lat, double lon, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setTime(1700000000000L + time);
        return l;
    }
}
