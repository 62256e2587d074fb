/*
 * Stores a day record's reset time as one fixed-size slot, both as bytes and as JSON, so
 * SlotFactory can tell it from other slots by its version word and rebuild it.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/** The time a day record was reset, kept among its slots (index -1, version 0x100, 32 bytes). */
public class ResetMarker extends TrainingSlot {
    static final int VERSION = 0x100;
    public long resetTime;

    public ResetMarker(long resetTime) {
        super(-1);
        this.resetTime = resetTime;
    }

    @Override
    public byte[] toBytes() {
        // Layout: version int, index int, reset time long, then 16 zero bytes of padding, which
        // bring the slot to 32 bytes like the other slot kinds.
        ByteBuffer buffer = ByteBuffer.allocate(32);
        buffer.putInt(VERSION);
        buffer.putInt(index);
        buffer.putLong(resetTime);
        return buffer.array();
    }

    static ResetMarker fromBuffer(ByteBuffer buffer) {
        // Skips the version and index; the rebuilt marker takes index -1 from the constructor,
        // whatever index was stored.
        buffer.getInt();
        buffer.getInt();
        ResetMarker marker = new ResetMarker(buffer.getLong());
        // Steps over the 16 padding bytes so the buffer is left at the start of the next slot.
        buffer.position(buffer.position() + 16);
        return marker;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("version", VERSION);
            json.put("index", index);
            json.put("reset", resetTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
