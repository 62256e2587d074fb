/*
 * Runs WorkOutService under Robolectric on a plan day of two one-minute segments. Each test drives
 * the session by advancing the main looper's clock with idleFor. Every test builds and creates a
 * new service, binds it to reach the instance, and passes it the DayRecord and SegmentTimer from
 * setUp through startWorkout. MotionData, the LocalBroadcastManager and the TtsManager engine
 * outlive a single test, so setUp resets the first two and the After method shuts the engine down.
 */
package walking.weightloss.walk.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.CountUpStage;
import unnamed.DayRecord;
import unnamed.MotionData;
import unnamed.Prefs;
import unnamed.ReminderHelper;
import unnamed.SegmentTimer;
import unnamed.ServiceBinder;
import unnamed.TtsEngineState;
import unnamed.TtsManager;
import walking.weightloss.walk.tracker.provider.WorkOutProvider;

/**
 * The guided workout's service as the workout screen (behind its integrity guard) starts and binds it: the intent
 * it starts the service with, the day and the session it hands over through the binder.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOutServiceTest {

    private Application app;
    private DayRecord day;
    private SegmentTimer session;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This must run before any service is created, so the services register their receivers in
        // a new manager rather than in one left by an earlier test.
        dropEarlierReceivers();
        MotionData.reset();
        // A plan day of one minute's walk and one minute's fast walk, started without the warm-up (the
        // training-info screen's outdoor start): the session begins with the 3-2-1 countdown.
        day = DayRecord.create(1, 1, 1);
        day.setSegments(Arrays.asList(new DayRecord.Segment(1, 1), new DayRecord.Segment(1, 2)));
        session = new SegmentTimer(day);
        session.setRepeating(ReminderHelper.vibrateEnabled(app, null));
        // Order matters here: the stages are set up, the mode is taken from the countdown, the
        // base time is stamped, and only then is the first stage started on elapsed realtime, the
        // clock that idleFor advances.
        session.initStages(new CountUpStage(ReminderHelper.loadWorkoutCatalog(app)));
        session.updateModeFromCountDown();
        session.setBaseTime(System.currentTimeMillis());
        session.getActiveStage().start(SystemClock.elapsedRealtime());
    }

    @After
    public void dropTheEngine() {
        // TtsManager is a singleton, so shutting its engine after each test keeps one test's
        // engine from serving the next.
        TtsManager.getInstance(app).shutdownTts();
    }

    // LocalBroadcastManager is a static singleton that outlives a test's app with the receivers registered in it.
    private static void dropEarlierReceivers() throws ReflectiveOperationException {
        // This clears the private static mInstance by reflection, so the next getInstance call
        // builds a new manager.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private WorkOutService bind(ServiceController<WorkOutService> controller) {
        Intent intent = new Intent(app, WorkOutService.class);
        ServiceBinder<?> binder = (ServiceBinder<?>) controller.get().onBind(intent);
        return (WorkOutService) binder.getService();
    }

    @Test
    public void aPlanDayTicksThroughCountdownAndWalkAndEnds() {
        ServiceController<WorkOutService> controller =
                Robolectric.buildService(WorkOutService.class, new Intent(app, WorkOutService.class)).create();
        // The test fails if startCommand returns normally. The caught exception lets the test go
        // on to bind the already created service.
        try {
            controller.startCommand(0, 1);
            fail("started");
        } catch (NullPointerException expected) {
            // onStartCommand takes a wake lock from getSystemService("") (a hidden name): no PowerManager.
        }
        WorkOutService service = bind(controller);
        service.startWorkout(day, session);
        // Masking with 0xfffff000 drops the mode's low 12 bits, so only the bits above them are
        // compared: 8192 straight after start, then 0 five seconds later.
        assertEquals(8192, session.getMode() & 0xfffff000);

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, session.getMode() & 0xfffff000);
        // After 75 s in total the first one-minute segment is over. The stage index is then 1, and
        // getTime(1) must be within 1.5 s of 60.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(1, session.getStageIndex());
        assertEquals(10, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(60f, MotionData.getInstance().getTime(1), 1.5f);

        // 135 s in total covers both segments, so the session is cleared and the service has
        // stopped itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(service.getCurrentSession());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(60f, MotionData.getInstance().getTime(2), 1.5f);

        // Saved every 5 s and at the end through WorkOutProvider, but the row's column names and selections are
        // hidden strings: the update is refused and nothing is stored.
        Cursor cursor = app.getContentResolver().query(WorkOutProvider.CONTENT_URI, null, null, null, null);
        assertNotNull(cursor);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aGpsFixReachesTheMotionDataDuringTheWalk() {
        ServiceController<WorkOutService> controller =
                Robolectric.buildService(WorkOutService.class, new Intent(app, WorkOutService.class)).create();
        WorkOutService service = bind(controller);
        service.startWorkout(day, session);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        service.updateLocationSensors();

        service.onLocationChanged(fix(48.0, 11.0, 0L));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The second fix lies 0.0009° of latitude north of the first and 10 s later. At about 111
        // km per degree that is 0.0009 × 111,000 ≈ 100 m, which the total distance must match
        // within 1 m.
        service.onLocationChanged(fix(48.0009, 11.0, 10000L));
        assertEquals(100f, MotionData.getInstance().getTotalDistance(), 1f);
        assertEquals(3, service.getLastAccuracyLevel());
    }

    /** The engine and language picked on the voice page (saved through TtsManager), up and ready. */
    private ShadowTextToSpeech voicePagesEngine() throws InterruptedException {
        // Saves the engine name and the language tag where the voice page reads them. GERMANY is
        // marked available in the shadow so that the language can be set.
        Prefs.putString(app, "tts_engine_name", "com.google.android.tts");
        Prefs.putString(app, "voice_language", "de-DE");
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        TtsManager manager = TtsManager.getInstance(app);
        manager.clearActivityRefs();                  // an earlier test's activity
        manager.shutdownTts();
        // Shadow.extract gets the Robolectric shadow of the TextToSpeech that initTts returns. The
        // stored OnInitListener is then called by hand with SUCCESS to finish initialisation.
        ShadowTextToSpeech engine = Shadow.extract(manager.initTts());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Polls every 10 ms, at most 200 times (about 2 s). It returns without failing if the
        // engine never reports ready, so any such failure shows up in later assertions.
        for (int i = 0; i < 200 && !TtsEngineState.get().isReady(app); i++) Thread.sleep(10);
        return engine;
    }

    /** Starts the workout (the 3-2-1 countdown) and runs it for {@code seconds}; returns what was spoken. */
    private List<String> walk(ShadowTextToSpeech engine, int seconds) {
        // Each call builds, creates and binds a new service on the session from setUp.
        // getSpokenTextList returns, in order, every text the shadow was asked to speak.
        WorkOutService service = bind(Robolectric.buildService(WorkOutService.class,
                new Intent(app, WorkOutService.class)).create());
        service.startWorkout(day, session);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return engine.getSpokenTextList();
    }

    @Test
    public void thePromptsAreSpokenByTheVoicePagesEngineInItsLanguage() throws InterruptedException {
        ShadowTextToSpeech engine = voicePagesEngine();
        // At 65 s the first segment has ended, so the second segment's prompt must be among the
        // spoken lines.
        assertTrue(walk(engine, 65).contains("speed up and walk fast. 1 minutes."));
        TextToSpeech spoke = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("com.google.android.tts", ReflectionHelpers.getField(spoke, "mRequestedEngine"));
        assertEquals(Locale.GERMANY, engine.getCurrentLanguage());
    }

    @Test
    public void theFirstWalkSegmentHasItsPrompt() throws InterruptedException {
        List<String> spoken = walk(voicePagesEngine(), 5);
        assertTrue(spoken.toString(), spoken.contains("walk at a normal pace. 1 minutes."));
    }

    @Test
    public void aSegmentsLastSecondsCount321() throws InterruptedException {
        List<String> spoken = walk(voicePagesEngine(), 64);
        assertEquals("the countdown before the walk", List.of("3", "2", "1"), spoken.subList(0, 3));
        // Searches from the first segment's prompt onward; a match at a position above 0 is a
        // second 3-2-1, separate from the opening countdown. 64 s puts the end of the first
        // segment inside the run.
        List<String> afterCountdown = spoken.subList(spoken.indexOf("walk at a normal pace. 1 minutes."), spoken.size());
        assertTrue(spoken.toString(), Collections.indexOfSubList(afterCountdown, List.of("3", "2", "1")) > 0);
    }

    @Test
    public void theEndSpeaksNoEmptyPrompt() throws InterruptedException {
        List<String> spoken = walk(voicePagesEngine(), 130);
        // 130 s covers the countdown and both segments, so the closing message must be the last
        // line spoken.
        assertEquals(spoken.toString(), "workout complete. well done!", spoken.get(spoken.size() - 1));
        for (String text : spoken) assertFalse(spoken.toString(), text.startsWith(" "));
    }

    private static Location fix(double lat, double lon, long time) {
        // Altitude and accuracy are fixed at 500 m and 5 m. The time is a fixed epoch-millisecond
        // base plus the offset, so two fixes differ by exactly their offsets.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(500);
        l.setAccuracy(5f);
        l.setTime(1700000000000L + time);
        return l;
    }
}
