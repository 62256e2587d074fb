/*
 * Feeds synthetic sensor events, built with Robolectric's SensorEventBuilder, into StepData. For
 * the accelerometer it checks that detect turns a sine wave of walking strides into about one step
 * per stride and gives no reading for a still phone. For the step counter it checks that count
 * reports the running total, the change since the last event with its duration in milliseconds,
 * and a negative change when the total drops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Sensor events as the framework delivers them, turned into the counter's readings. */
@RunWith(RobolectricTestRunner.class)
public class StepDataTest {

    /**
     * Times are given in milliseconds and multiplied into nanoseconds, the unit of
     * SensorEvent.timestamp; 1000 ms becomes 1000000000 ns.
     */
    private static SensorEvent event(Sensor sensor, long millis, float... values) {
        return SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(millis * 1000000L).setValues(values).build();
    }

    @Test
    public void walkingAccelerationGivesOneStepPerStrideAndAStillPhoneNone() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        StepData data = new StepData();
        data.setSensorType(Sensor.TYPE_ACCELEROMETER);
        int steps = 0;
        long time = 0;
        // 10 strides of 500 ms, sampled every 20 ms: gravity plus a 4 m/s² swing
        for (int i = 0; i < 250; i++, time += 20) {
            // At 20 ms per sample a 500 ms stride spans 25 samples, so 250 samples make 10
            // strides; z swings between 5.81 and 13.81 m/s².
            float z = 9.81f + 4f * (float) Math.sin(2 * Math.PI * time / 500.0);
            StepData.StepReading reading = data.detect(accelerometer, event(accelerometer, time, 0f, 0f, z));
            if (reading != null) {
                // Readings from detection must carry a negative total here; only their steps field
                // is summed.
                assertTrue(reading.total < 0);
                steps += reading.steps;
            }
        }
        // Ten strides were fed; the range also accepts one fewer, so a stride lost at an edge of
        // the series does not fail the test.
        assertTrue("steps " + steps, steps >= 9 && steps <= 10);

        StepData still = new StepData();
        still.setSensorType(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 100; i++, time += 20) {
            // An alternating ±0.05 m/s² around gravity is far below the 4 m/s² swing above, and
            // every such sample must give a null reading.
            float jitter = (i % 2 == 0) ? 0.05f : -0.05f;
            assertNull(still.detect(accelerometer, event(accelerometer, time, 0f, 0f, 9.81f + jitter)));
        }
    }

    @Test
    public void stepCounterGivesItsTotalAndTheChangeIncludingAReset() {
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        StepData data = new StepData();
        data.setSensorType(Sensor.TYPE_STEP_COUNTER);

        // The first counter event has no earlier value, so it reports the total with 0 steps.
        StepData.StepReading first = data.count(counter, event(counter, 1000, 5000f));
        StepData.StepReading second = data.count(counter, event(counter, 4000, 5006f));
        StepData.StepReading afterReboot = data.count(counter, event(counter, 9000, 3f));

        assertEquals(5000, first.total);
        assertEquals(0, first.steps);
        assertEquals(5006, second.total);
        assertEquals(6, second.steps);
        // Duration is the time between the two events: 4000 − 1000 = 3000 ms.
        assertEquals(3000, second.duration);
        // The total falls from 5006 to 3, and only the sign of the resulting change is checked.
        assertTrue(afterReboot.steps < 0);
    }
}
