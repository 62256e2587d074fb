package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One hour of a day record (index 0-23): steps, walking time and what follows from them. As the
 * app shows them, distance holds the kcal burnt and calories the kilometres walked (so a record's
 * average rate is km/h); weight repeats the kcal and speed the km/h for the session status.
 * Binary form: 32 bytes (version 1); sessions set bit 0x200 of the version.
 */
public class TrainingSlot implements Cloneable, Serializable {
    static final int VERSION = 1;
    /** kcal per kg of body weight per km walked */
    private static final double KCAL_PER_KG_KM = 0.53;

    public int index;
    public int count;
    public long millis;
    public double distance;
    public double calories;
    public double weight;
    public double speed;
    public int level;
    public boolean enabled;
    public long duration;

    public TrainingSlot(int index) {
        this.index = index;
    }

    /** Adds steps walked in the given milliseconds; returns a message for the counter's log, or null. */
    public String record(Context context, int count, int millis) {
        return onUpdate(context, count, millis);
    }

    /** Sets the slot to these totals (a merge of two records, a manual edit). */
    public void add(Context context, int count, int millis) {
        this.count = count;
        this.millis = millis;
        refresh(context);
    }

    public String onUpdate(Context context, int count, int millis) {
        this.count += count;
        this.millis += millis;
        refresh(context);
        // Always returns null.
        return null;
    }

    /** Derives km, kcal and km/h from the steps with the counter's stride and weight. */
    public void refresh(Context context) {
        // Centimetres to km: 1000 steps × 68 cm / 100,000 = 0.68 km.
        double km = count * strideCm(context) / 100000.0;
        calories = km;
        // E.g. 0.68 km × 70 kg × 0.53 ≈ 25.2 kcal.
        distance = km * weightKg(context) * KCAL_PER_KG_KM;
        weight = distance;
        // Zero millis gives 0 instead of dividing by zero; 0.68 km in 600,000 ms (1/6 h) -> 4.08
        // km/h.
        speed = millis > 0 ? km / (millis / 3600000.0) : 0;
        enabled = count > 0;
    }

    /** The counter's stride in cm (UnitConverter's step parameters; 68 cm until they are set). */
    static float strideCm(Context context) {
        float stride = UnitConverter.getInstance(context).getStepStride();
        return stride > 0f ? stride : 68.0f;
    }

    /** The counter's weight in kg (UnitConverter's step parameters; 70 kg until they are set). */
    static float weightKg(Context context) {
        float weight = UnitConverter.getInstance(context).getWeight();
        return weight > 0f ? weight : 70.0f;
    }

    public byte[] toBytes() {
        // 4 + 4 + 4 + 8 + 4 + 4 + 4 = 32 bytes, big-endian. Weight, level, enabled and duration
        // are not written; fromBuffer rebuilds weight and enabled.
        ByteBuffer buffer = ByteBuffer.allocate(32);
        buffer.putInt(VERSION);
        buffer.putInt(index);
        buffer.putInt(count);
        buffer.putLong(millis);
        buffer.putFloat((float) distance);
        buffer.putFloat((float) calories);
        buffer.putFloat((float) speed);
        return buffer.array();
    }

    static TrainingSlot fromBuffer(ByteBuffer buffer) {
        // The version is read and skipped; the field order must match toBytes.
        buffer.getInt();
        TrainingSlot slot = new TrainingSlot(buffer.getInt());
        slot.count = buffer.getInt();
        slot.millis = buffer.getLong();
        // Values come back from floats, so they can differ slightly from the doubles written.
        slot.distance = buffer.getFloat();
        slot.calories = buffer.getFloat();
        slot.speed = buffer.getFloat();
        slot.weight = slot.distance;
        slot.enabled = slot.count > 0;
        return slot;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("version", VERSION);
            json.put("index", index);
            json.put("count", count);
            json.put("millis", millis);
            json.put("distance", distance);
            json.put("calories", calories);
            json.put("speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    static TrainingSlot fromJson(JSONObject json) {
        // Without an index there is no slot; other missing fields read as 0.
        if (!json.has("index")) {
            return null;
        }
        TrainingSlot slot = new TrainingSlot(json.optInt("index"));
        slot.count = json.optInt("count");
        slot.millis = json.optLong("millis");
        slot.distance = json.optDouble("distance", 0.0);
        slot.calories = json.optDouble("calories", 0.0);
        slot.speed = json.optDouble("speed", 0.0);
        slot.weight = slot.distance;
        slot.enabled = slot.count > 0;
        return slot;
    }

    @Override
    public TrainingSlot clone() {
        try {
            // All fields are primitives, so the clone shares nothing with the original.
            return (TrainingSlot) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
