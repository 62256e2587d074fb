package walking.weightloss.walk.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.HealthRecord;
import unnamed.StepUtils;
import unnamed.WeakHandler;

/**
 * Counting steps: the counter started with the intent the app builds, accelerometer readings delivered to it as the
 * sensor framework delivers them, and today's totals read from the status broadcast the screens receive.
 * onCreate stops at the hidden NotificationManager name (ensureNotificationChannel), and with a hidden SensorManager
 * name no sensor is registered (so the counter stays on the accelerometer, type 0): the test gives the service the
 * handler and today's record that onCreate sets before that point, and leaves out the steps after it.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterServiceTest {

    @Test
    public void accelerometerWalkIsCountedIntoTodaysStatus() {
        Application app = RuntimeEnvironment.getApplication();
        StepUtils.startCounterService(app);
        Intent start = shadowOf(app).getNextStartedService();
        // The service is built from the intent the app itself starts, so its extras reach
        // onStartCommand.
        ServiceController<CounterService> controller = Robolectric.buildService(CounterService.class, start);
        CounterService service = controller.get();
        // create() is never called on the controller. These are the two fields onCreate would have
        // set before it stops.
        service.handler = new WeakHandler<>(service);
        service.currentRecord = new HealthRecord(service, System.currentTimeMillis());
        controller.startCommand(0, 1);

        // A one-slot array, so the anonymous receiver can hand the last status intent back to the
        // test.
        final Intent[] status = new Intent[1];
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                status[0] = intent;
            }
        }, new IntentFilter("walking.weightloss.walk.tracker.BROADCAST_STATUS"), Context.RECEIVER_NOT_EXPORTED);

        // Ten strides at two a second, sampled at 50 Hz: the vertical acceleration swings 4 m/s² around gravity.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Samples are 20 ms apart (the timestamp is in nanoseconds), and one stride is 25 samples,
        // i.e. 0.5 s. So 250 samples make 5 s and exactly 10 strides, with the value running from
        // 5.81 to 13.81 m/s².
        for (int i = 0; i < 250; i++) {
            float vertical = 9.81f - 4f * (float) Math.cos(2 * Math.PI * i / 25);
            service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0f, 0f, vertical}).setTimestamp(i * 20_000_000L).build());
        }
        // The status broadcast goes through the main looper, so status[0] stays null until it has
        // been idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(status[0]);
        // A default of -1 tells a missing extra apart from a count of zero.
        assertEquals(10, status[0].getIntExtra("bundle_key_steps", -1));
        assertEquals(10, service.currentRecord.getTotalCount());
    }
}
