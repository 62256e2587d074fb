package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedSession extends TrainingSlot {
    public long endTime;
    public long startTime;
    public long pausedDuration;
    private boolean paused = false;
    private long pauseStartTime = 0;
    private long timeOffset;

    private TimedSession() {
        super(100);
    }

    private void normalize() {

        if (pausedDuration == 0 && endTime > startTime) {
            pausedDuration = endTime - startTime;
        }

        if (pausedDuration < level) {
            pausedDuration = level;
        }
    }

    public static TimedSession fromJson(JSONObject json) {
        try {
            // Bit 0x200 must be set; the remaining bits hold the version.
            int version = json.getInt(StringDecryptor.decrypt("", ""));
            if ((version & 0x200) == 0) {
                return null;
            } else {
                version &= ~0x200;
                if (version < 1) {
                    return null;
                } else {
                    TimedSession session = new TimedSession();
                    session.index = json.optInt(StringDecryptor.decrypt("", ""), -1);
                    session.count = json.optInt(StringDecryptor.decrypt("", ""), 0);
                    session.startTime = json.optLong(StringDecryptor.decrypt("", ""), 0L);
                    session.endTime = json.optLong(StringDecryptor.decrypt("", ""), 0L);
                    session.weight = json.optDouble(StringDecryptor.decrypt("", ""), 0.0D);
                    session.speed = json.optDouble(StringDecryptor.decrypt("", ""), 0.0D);
                    session.level = json.optInt(StringDecryptor.decrypt("", ""), -1);
                    session.enabled = json.optBoolean(StringDecryptor.decrypt("", ""), false);
                    session.distance = json.optDouble(StringDecryptor.decrypt("", ""), 0.0D);
                    session.timeOffset = json.optLong(StringDecryptor.decrypt("", ""), 0L);
                    session.pausedDuration = json.optLong(StringDecryptor.decrypt("", ""), 0L);
                    session.normalize();
                    return session;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int clampedSize(long size) {
        int value = DateUtils.toDateCode(size);
        if (value < 100) {
            value = 100;
        }

        return value;
    }

    protected static TimedSession fromBuffer(ByteBuffer buffer) {
        try {
            int version = buffer.getInt() & ~0x200;
            long start;
            long end;
            if (version >= 1) {
                int code = buffer.getInt();
                start = buffer.getLong();
                end = buffer.getLong();
                int count = buffer.getInt();
                float weight = buffer.getFloat();
                float speed = buffer.getFloat();
                int level = buffer.getInt();
                float distance = buffer.getFloat();
                int enabled = buffer.getInt();
                long paused = 0L;
                long offset = 0L;
                if (version >= 2) {
                    offset = buffer.getLong();
                    if (version >= 3) {
                        paused = buffer.getLong();
                    }
                }

                TimedSession session = new TimedSession();
                session.index = code;
                session.count = count;
                session.startTime = start;
                session.endTime = end;
                session.weight = (double)weight;
                session.speed = (double)speed;
                session.level = level;
                session.distance = (double)distance;
                session.enabled = enabled == 1;
                session.timeOffset = offset;
                session.pausedDuration = paused;
                session.normalize();
                return session;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void reset(long timeOffset) {
        this.count = 0;
        this.weight = 0.0D;
        this.speed = 0.0D;
        this.level = 0;
        this.distance = 0.0D;
        this.setTimeOffset(timeOffset);
    }

    public long getActiveDuration() {
        return (this.pauseStartTime > 0 ? this.pauseStartTime : SystemClock.elapsedRealtime()) - this.pausedDuration;
    }

    @Override
    public String onUpdate(Context context, int first, int second) {
        long now = SystemClock.elapsedRealtime();
        if (this.pauseStartTime > 0) {
            this.pausedDuration += (now - this.pauseStartTime);
        }

        this.pauseStartTime = now;
        return super.onUpdate(context, first, second);
    }

    @Override
    public TimedSession clone() {
        return (TimedSession)super.clone();
    }

    public long getTimeOffset() {
        return this.timeOffset;
    }

    @Override
    public byte[] toBytes() {
        try {
            ByteBuffer buffer = ByteBuffer.allocate(64);
            buffer.putInt(515);
            buffer.putInt(index);
            buffer.putLong(startTime);
            buffer.putLong(endTime);
            buffer.putInt(count);
            buffer.putFloat((float)weight);
            buffer.putFloat((float)speed);
            buffer.putInt(level);
            buffer.putFloat((float)distance);
            buffer.putInt((enabled ? 1 : 0));
            buffer.putLong(timeOffset);
            buffer.putLong(pausedDuration);
            return buffer.array();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        if (index < 100 && index > -100) {
            return json;
        } else {
            try {
                json.put(StringDecryptor.decrypt("", ""), 515);
                json.put(StringDecryptor.decrypt("", ""), index);
                json.put(StringDecryptor.decrypt("", ""), startTime);
                json.put(StringDecryptor.decrypt("", ""), endTime);
                json.put(StringDecryptor.decrypt("", ""), count);
                json.put(StringDecryptor.decrypt("", ""), weight);
                json.put(StringDecryptor.decrypt("", ""), speed);
                json.put(StringDecryptor.decrypt("", ""), level);
                json.put(StringDecryptor.decrypt("", ""), distance);
                json.put(StringDecryptor.decrypt("", ""), enabled);
                json.put(StringDecryptor.decrypt("", ""), timeOffset);
                json.put(StringDecryptor.decrypt("", ""), pausedDuration);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return json;
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;

        long now = SystemClock.elapsedRealtime();
        if (this.pauseStartTime > 0) {
            this.pausedDuration += (now - this.pauseStartTime);
        }

    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setPaused(boolean enabled) {
        this.paused = !enabled;

        long now = SystemClock.elapsedRealtime();
        if (this.paused) {
            if (this.pauseStartTime > 0) {
                this.pausedDuration += (now - this.pauseStartTime);
            }
            this.pauseStartTime = -1;
        } else {
            this.pauseStartTime = now;
        }

    }

    public boolean isRunning() {
        return !this.paused;
    }

    public TimedSession(long time, long offset) {
        super(clampedSize(time));
        this.startTime = time;
        this.pauseStartTime = SystemClock.elapsedRealtime();
        this.timeOffset = offset;
    }
}
