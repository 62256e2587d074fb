package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.util.Locale;

/**
 * Turns sensor events into step readings for CounterService. The step counter (type 19) gives the
 * counter's total since boot; the step detector (type 18) one step per event; the accelerometer
 * (type 1) is read by a peak detector whose threshold follows the sensitivity.
 */
public class StepData {
    /**
     * Used as the duration of each step when there is no usable gap to the previous one.
     */
    private static final long DEFAULT_STEP_MS = 550L;
    private float sensitivity = 2.96f;
    private boolean batchEnabled = true;
    private int sensorType;
    // step counter
    private int lastTotal = -1;
    private long lastCounterTime;
    // step detector and accelerometer
    private long lastStepTime;
    private float filtered = -1f;
    private float lastMagnitude;
    private boolean rising;
    private float valley = Float.MAX_VALUE;
    private int detected;

    public void setSensitivity(float sensitivity) {
        // Zero or negative values are ignored, so the 10 / sensitivity threshold in detect never
        // divides by zero.
        if (sensitivity > 0f) {
            this.sensitivity = sensitivity;
        }
    }

    public void setBatchEnabled(boolean batchEnabled) {
        this.batchEnabled = batchEnabled;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    /** True when the readings are single steps (detector, accelerometer); false for the step counter's totals. */
    public boolean usesDetector() {
        return sensorType != Sensor.TYPE_STEP_COUNTER;
    }

    public int getRawSteps(SensorEvent event) {
        return (int) event.values[0];
    }

    /** A step-counter event: total = the sensor's count, steps = change since the last event (negative after a reset). */
    public StepReading count(Sensor sensor, SensorEvent event) {
        if (sensor == null || sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return null;
        }
        int total = getRawSteps(event);
        // Event timestamps are in nanoseconds; dividing by 1,000,000 gives milliseconds, e.g.
        // 5,000,000,000 ns -> 5000 ms.
        long time = event.timestamp / 1000000L;
        StepReading reading = new StepReading();
        reading.total = total;
        // The first event only sets the baseline: steps and duration stay 0, so the total since
        // boot is not counted as walked.
        if (lastTotal >= 0) {
            reading.steps = total - lastTotal;
            // Equal or earlier timestamps leave duration at 0.
            if (time > lastCounterTime) {
                reading.duration = time - lastCounterTime;
            }
        }
        lastTotal = total;
        lastCounterTime = time;
        return reading;
    }

    /** A detector or accelerometer event: a reading of the steps it completes, or null. */
    public StepReading detect(Sensor sensor, SensorEvent event) {
        if (sensor == null) {
            return null;
        }
        long time = event.timestamp / 1000000L;
        if (sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            // Keeps at least one step even if the value is 0 or a fraction below 1.
            return stepAt(time, Math.max(1, (int) event.values[0]));
        }
        if (sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return null;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        // Half-way smoothing, seeded by the first sample; filtered starts at -1 and a magnitude is
        // never negative. E.g. filtered 9.8, magnitude 12.0 -> 10.9.
        filtered = filtered < 0f ? magnitude : filtered + (magnitude - filtered) * 0.5f;
        StepReading reading = null;
        if (filtered > lastMagnitude) {
            rising = true;
        } else if (filtered < lastMagnitude) {
            if (rising) {
                // a peak: the swing from the last valley decides whether it is a step
                float swing = lastMagnitude - valley;
                // A higher sensitivity lowers the threshold; the default 2.96 gives about 3.38
                // (m/s² on the accelerometer).
                float threshold = 10f / sensitivity;
                long interval = lastStepTime > 0 ? time - lastStepTime : 0;
                // Peaks under 250 ms after the last step are rejected; interval 0 (no step yet)
                // always passes the timing test.
                boolean counted = swing >= threshold && (interval == 0 || interval >= 250);
                StepStatisticsHelper.addPeak(swing, interval, threshold, counted);
                if (counted) {
                    reading = stepAt(time, 1);
                }
                // Resetting the valley makes the next swing measure from the low point after this
                // peak.
                valley = Float.MAX_VALUE;
            }
            rising = false;
        }
        if (filtered < valley) {
            valley = filtered;
        }
        lastMagnitude = filtered;
        return reading;
    }

    private StepReading stepAt(long time, int steps) {
        StepReading reading = new StepReading();
        reading.steps = steps;
        long interval = lastStepTime > 0 ? time - lastStepTime : 0;
        // Gaps of 1-1999 ms become the duration; the first step or a gap of 2 s or more gets 550
        // ms per step, e.g. 3 steps -> 1650 ms.
        reading.duration = interval > 0 && interval < 2000 ? interval : DEFAULT_STEP_MS * steps;
        lastStepTime = time;
        detected += steps;
        return reading;
    }

    public String describe(Context context) {
        return String.format(Locale.ENGLISH, "sensor %d sensitivity %.2f batch %b detected %d", sensorType, sensitivity, batchEnabled, detected);
    }

    /** One reading: steps (the change), total (the counter's value, below 0 for single steps), duration in ms. */
    public static class StepReading {
        public int steps;
        public int total = -1;
        public long duration;
    }
}
