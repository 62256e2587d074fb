package walking.weightloss.walk.tracker.activity;

import java.lang.ref.WeakReference;

import unnamed.StepData;
import unnamed.StringDecoder;

import walking.weightloss.walk.tracker.service.CounterService;

/**
 * Bridge between the native sensor library and the counter service
 */
public class SettingActivity {
    private static final String LIB_NAME = StringDecoder.a("", "");
    private static boolean Enabled = false;
    private WeakReference<CounterService> mServiceRef = null;

    static {
        try {
            System.loadLibrary(StringDecoder.a("", ""));
            Enabled = true;
        } catch (Throwable ignored) {
        }
    }

    public static boolean enabled() {
        return Enabled;
    }

    // Implemented in the native library
    private native int nativeInitSensor(int delay);

    private native int nativeDestroySensor();

    private native void nativeChangeSensitivity(int sensitivity);

    private native int nativeReRegisterSensor();

    /**
     * Passes step data to the service and logs it
     */
    public void addStep(long steps, long time) {
        if (mServiceRef == null)
            return;

        CounterService service = mServiceRef.get();

        if (service == null)
            return;

        if (steps >= 0L && time >= 0L)
        {
            StepData.StepReading s = new StepData.StepReading();
            s.steps = (int) steps;
            s.duration = (int) time;
            service.postSample(s);
        }
        service.logMessage(StringDecoder.a("", "") + steps + StringDecoder.a("", "") + time);
    }

    public void deInit() {
        nativeDestroySensor();
    }

    /**
     * Initialize native sensor
     */
    public void init(CounterService service, int sensitivity) {
        mServiceRef = new WeakReference<>(service);
        nativeInitSensor(sensitivity);
    }

    public void reRegister() {
        nativeReRegisterSensor();
    }

    /**
     * Update sensor sensitivity
     */
    public void updateSettings(int sensitivity) {
        nativeChangeSensitivity(sensitivity);
    }

    /**
     * Forwards a log message to the service
     */
    public void writeLog(String message) {
        CounterService service = mServiceRef.get();
        if (service == null) return;
        service.logMessage(message);
    }
}
