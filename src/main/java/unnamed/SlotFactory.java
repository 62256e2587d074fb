/*
 * Picks the slot class from the version word, read in the binary form without moving the buffer so
 * each class's own reader still sees it.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/** Reads the records of a day record by their version: sessions (bit 0x200), the reset marker, hourly slots. */
public class SlotFactory {
    public static TrainingSlot fromBuffer(ByteBuffer buffer) {
        // Every slot is at least 32 bytes; a shorter remainder yields null and leaves the buffer
        // untouched.
        if (buffer.remaining() < 32) {
            return null;
        }
        int version = buffer.getInt(buffer.position());
        if ((version & 0x200) != 0) {
            // Any version with bit 0x200 set is a session, which needs 64 bytes.
            return buffer.remaining() < 64 ? null : TimedSession.fromBuffer(buffer);
        }
        if (version == ResetMarker.VERSION) {
            return ResetMarker.fromBuffer(buffer);
        }
        if (version == TrainingSlot.VERSION) {
            return TrainingSlot.fromBuffer(buffer);
        }
        return null;
    }

    public static TrainingSlot fromJson(JSONObject json) {
        // JSON without a version reads as an hourly slot, and unlike the binary path an unknown
        // version falls through to it too instead of giving null.
        int version = json.optInt("version", TrainingSlot.VERSION);
        if ((version & 0x200) != 0) {
            return TimedSession.fromJson(json);
        }
        if (version == ResetMarker.VERSION) {
            return new ResetMarker(json.optLong("reset"));
        }
        return TrainingSlot.fromJson(json);
    }

    public static TrainingSlot fromSessionJson(JSONObject json) {
        return TimedSession.fromJson(json);
    }
}
