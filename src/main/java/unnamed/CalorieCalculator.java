package unnamed;

import android.content.Context;

/** The current walking speed (km/h) of the last steps the counter recorded; factor keeps the last value. */
public class CalorieCalculator {
    public static double factor = 0.0;

    public static void reset() {
        factor = 0.0;
    }

    public static double calculate(Context context, int steps, int millis) {
        if (millis > 0) {
            // Steps times stride in cm, divided by 100000, gives km. Milliseconds divided by
            // 3600000 gives hours. For example, 100 steps of 70 cm in 60000 ms give 0.07 km /
            // (1/60 h) = 4.2 km/h. With millis of 0 or less, the last value is kept.
            factor = steps * TrainingSlot.strideCm(context) / 100000.0 / (millis / 3600000.0);
        }
        return factor;
    }
}
