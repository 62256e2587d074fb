package unnamed;

import android.content.Context;

/**
 * Metric / imperial conversions (weight, length, distance) and the step parameters the counter last saved.
 * One class for what callers also named MathUtil.
 */
public class UnitConverter {

    /**
     * E.g. kgToLb(70) ≈ 154.3 lb.
     */
    public static final float LB_PER_KG = 2.2046226f;
    public static final float CM_PER_INCH = 2.54f;
    public static final float KM_PER_MILE = 1.609344f;

    private static UnitConverter instance;

    /**
     * All three stay 0 until updateStepParams; TrainingSlot then falls back to 68 cm and 70 kg.
     */
    private float stepStride;
    private float stepDuration;
    private float weight;

    public static synchronized UnitConverter getInstance(Context context) {
        // Created once, lazily; synchronized so two threads cannot create two instances.
        if (instance == null) {
            instance = new UnitConverter();
        }
        return instance;
    }

    /** Keeps the stride (cm), step duration and weight (kg) the counter works with. */
    public void updateStepParams(float stepStride, float stepDuration, float weight) {
        this.stepStride = stepStride;
        this.stepDuration = stepDuration;
        this.weight = weight;
    }

    public float getStepStride() {
        return stepStride;
    }

    public float getWeight() {
        return weight;
    }

    public static float kgToLb(float kg) {
        return kg * LB_PER_KG;
    }

    public static float lbToKg(float lb) {
        return lb / LB_PER_KG;
    }

    /** Rounds a weight to one decimal. */
    public static float roundWeight(float weight) {
        // E.g. 70.26 -> 702.6 -> 703 -> 70.3.
        return Math.round(weight * 10f) / 10f;
    }

    public static float cmToInch(float cm) {
        return cm / CM_PER_INCH;
    }

    public static float inchToCm(float inch) {
        return inch * CM_PER_INCH;
    }

    public static float kmToMiles(float km) {
        // E.g. 10 km -> about 6.21 miles.
        return km / KM_PER_MILE;
    }

    public static float milesToKm(float miles) {
        return miles * KM_PER_MILE;
    }
}
