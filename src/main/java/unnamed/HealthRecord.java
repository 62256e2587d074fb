/*
 * Holds one day's activity for a profile as indexed TrainingSlot entries plus TimedSession
 * entries, with totals cached in fields. A record can be built from a JSON array, from a Base64
 * string with a CRC32 header, from random data, or empty; toJson and encode write it back out, and
 * a reset time travels as a ResetMarker entry in both formats. Most changes end by calling
 * recomputeTotals (slot totals) or recomputeSessions (session totals), and the getters return
 * those cached values. mergeSlots and mergeSessions combine two records for the same periodKey.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthRecord implements Serializable {
    /**
     * Keyed by each slot's own index, so a later slot with the same index replaces the earlier
     * one.
     */
    public HashMap<Integer, TrainingSlot> slots = new HashMap<>();
    /**
     * Keyed by session index; copyCurrentSessionFrom may store a negative index here.
     */
    public HashMap<Integer, TimedSession> sessions = new HashMap<>();
    public long profileId;
    /**
     * Start-of-day value; recordActivity, mergeTotals, mergeSlots and mergeSessions reject data
     * whose periodKey differs.
     */
    public long periodKey;
    public float ratio;
    private double averageRate;
    /**
     * Non-null only between startSession (or copyCurrentSessionFrom) and stopSession; while it
     * runs, recordActivity also records into it.
     */
    private TimedSession currentSession = null;
    /**
     * Zero means no reset; a non-zero value adds a ResetMarker entry to encode and toJson output,
     * and in mergeSlots the later reset wins.
     */
    private long resetTime;
    /**
     * Cached totals, refilled from slots and sessions by the recompute methods; the public setters
     * overwrite them until the next recompute.
     */
    private int totalSeconds, totalCount, sessionCount;
    private long latestEnd;
    /**
     * Last value returned by a slot's record call, handed out once by consumeMessage.
     */
    private String message;
    private double totalDistance, totalCalories;

    /**
     * Used only by decode; loadFromMap splits the decoded map into reset time, sessions and plain
     * slots, and profileId stays -1.
     */
    private HealthRecord(Context context, long startOfDay, HashMap<Integer, TrainingSlot> slots) {
        this.profileId = -1;
        this.periodKey = startOfDay;
        loadFromMap(slots);
        recomputeTotals();
        recomputeSessions();
    }

    public HealthRecord(Context context, long profileId, long startOfDay, JSONArray slotList) {
        this.profileId = profileId;
        this.periodKey = startOfDay;
        loadFromJson(slotList);
        recomputeTotals();
        recomputeSessions();
    }

    /**
     * Creates an empty record for the day containing timestamp, with no profile.
     */
    public HealthRecord(Context context, long timestamp) {
        this.profileId = -1;
        this.periodKey = DateUtils.startOfDay(timestamp);
        recomputeTotals();
        recomputeSessions();
    }

    /**
     * Fills the day with generated data before computing totals.
     */
    public HealthRecord(Context context, long profileId, long startOfDay) {
        this.profileId = profileId;
        this.periodKey = startOfDay;
        generateRandomData(context);
        recomputeTotals();
        recomputeSessions();
    }

    // Fills the day with random hourly slots and random trainings
    private void generateRandomData(Context context) {
        slots.clear();
        RandomSource2 rnd = RandomSource2.getInstance();
        // Example for one slot: n=3 gives scale 8, and with b=5 seconds is drawn below 360/8*5=225
        // and count below 500/8*5=310. Even at n=7, b=1 both bounds stay positive (2 and 3).
        for (int i = 0; i < 24; i++) {
            int n = rnd.nextInt(8); // time power
            int b = rnd.nextInt(10) + 1; // bias
            TrainingSlot slot = new TrainingSlot(i);
            int scale = 1 << n;
            int seconds = rnd.nextInt(360 / scale * b);
            int count = rnd.nextInt(500 / scale * b);
            float weighted = count * 0.8f;
            float upper = 2.5f * seconds;
            // Keeps count*0.8 between 0.4 and 2.5 times the seconds: seconds=100, count=20 gives
            // weighted 16 < 40, so seconds becomes 16/0.4=40.
            if (weighted > upper) {
                count = (int) (upper / 0.8f);
            } else if (weighted < seconds * 0.4f) {
                seconds = (int) (weighted / 0.4f);
            }
            slot.record(context, count, seconds * 1000);

            slots.put(i, slot);
        }
        // random trainings
        long timeOffset = DateUtils.getCalendar(periodKey).getTimeInMillis();
        int duration;
        // Walks the 24 hours in random steps of up to three hours; a skipped step still advances
        // by its duration, and a zero duration repeats the same offset.
        for (int offset = 0; offset < 86400000; offset += duration * 1000) {
            duration = rnd.nextInt(3 * 3600);
            int n = rnd.nextInt(8); // time power
            int b = rnd.nextInt(10) + 1; // bias
            // Only n in 0..2 with b in 7..10 produces a session, so most steps leave a gap.
            if (n > 2 || b < 7) {
                continue;
            }
            long start = timeOffset + offset;
            TimedSession session = new TimedSession(start, 0L);
            int sampleCount = duration / 10;
            int scale = 1 << n;
            // sampleCount / scale * b can reach 0 for short durations, so the bound is kept at
            // least 1 because Random.nextInt(0) throws IllegalArgumentException.
            int sessionSeconds = rnd.nextInt(Math.max(1, sampleCount / scale * b));
            int sessionCount = rnd.nextInt(Math.max(1, duration * 50 / 360 / scale * b));
            float weighted = sessionCount * 0.8f;
            float upper = 2.5f * sessionSeconds;
            if (weighted > upper) {
                sessionCount = (int) (upper / 0.8f);
            } else if (weighted < sessionSeconds * 0.4f) {
                sessionSeconds = (int) (weighted / 0.4f);
            }
            session.record(context, sessionCount, sessionSeconds * 1000);
            session.setEndTime(start + duration * 1000);
            session.duration = session.endTime - session.startTime;
            sessions.put(session.index, session);
        }
    }

    private void recomputeTotals() {
        computeTotalCount();
        computeTotalSeconds();
        computeTotalDistance();
        computeTotalCalories();
        computeAverageRate();
    }

    private void recomputeSessions() {
        computeSessionCount();
        computeLatestEnd();
    }

    private void loadFromJson(JSONArray jlist) {
        if (jlist == null) {
            return;
        }
        try {
            for (int i = 0; i < jlist.length(); i++) {
                JSONObject json = jlist.getJSONObject(i);
                // An entry typed "trainings" carries the session list under "data"; every other
                // entry is parsed as a slot.
                if ("trainings".equals(json.optString("type", ""))) {
                    JSONArray jsonTrainings = json.getJSONArray("data");
                    loadSessionsFromJson(jsonTrainings);
                } else {
                    TrainingSlot slot = SlotFactory.fromJson(json);
                    if (slot != null) {
                        int index = slot.index;
                        // A negative index is kept only as a ResetMarker, whose time becomes
                        // resetTime; other negative slots are dropped.
                        if (index >= 0) {
                            slots.put(index, slot);
                        } else if (slot instanceof ResetMarker) {
                            ResetMarker marker = (ResetMarker) slot;
                            resetTime = marker.resetTime;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error stops the loop, so entries read before it are kept and the rest are
            // lost.
            e.printStackTrace();
        }
    }

    // Layout: 8-byte CRC32 of the rest, then 32-byte slot records and 64-byte session records
    public static HealthRecord decode(Context context, String text, long periodKey) {
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        if (bytes == null || bytes.length < 8) {
            return null;
        }

        // The first 8 bytes hold the CRC32 of everything after them, as written by encode.
        long crc = bb.getLong();
        Checksum crc32 = new CRC32();
        crc32.update(bytes, 8, bytes.length - 8);
        if (crc != crc32.getValue()) {
            return null;
        }
        HashMap<Integer, TrainingSlot> newSlots = new HashMap<>(32);
        // Records are read until the buffer ends or SlotFactory returns null; the result is
        // accepted only if every byte was used.
        while (bb.position() < bb.limit()) {
            TrainingSlot slot = SlotFactory.fromBuffer(bb);
            if (slot == null) {
                break;
            }
            newSlots.put(slot.index, slot);
        }
        if (bb.position() == bb.limit()) {
            return new HealthRecord(context, periodKey, newSlots);
        }
        return null;
    }

    private void loadSessionsFromJson(JSONArray jsonTrainings) {
        if (jsonTrainings == null) {
            return;
        }
        try {
            for (int i = 0; i < jsonTrainings.length(); i++) {
                TrainingSlot slot = SlotFactory.fromSessionJson(jsonTrainings.getJSONObject(i));
                if (slot != null) {
                    ((HashMap) sessions).put(slot.index, slot);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadFromMap(HashMap<Integer, TrainingSlot> newSlots) {
        Iterator<Map.Entry<Integer, TrainingSlot>> it = newSlots.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, TrainingSlot> entry = it.next();
            TrainingSlot slot = entry.getValue();
            // The ResetMarker is removed from the map and kept only as resetTime; TimedSession
            // entries go to sessions and the rest to slots.
            if (slot instanceof ResetMarker) {
                resetTime = ((ResetMarker) entry.getValue()).resetTime;
                it.remove();
            } else if (slot instanceof TimedSession) {
                sessions.put(slot.index, (TimedSession) slot);
            } else if (slot != null) {
                slots.put(slot.index, slot);
            }
        }
    }

    private void computeTotalDistance() {
        totalDistance = 0;
        for (Integer key : slots.keySet()) {
            totalDistance += slots.get(key).distance;
        }
    }

    /**
     * Calories per hour of recorded slot time: 300 calories over 5,400,000 ms (1.5 h) gives 200.
     */
    private void computeAverageRate() {
        double totalCalories = 0;
        long totalMillis = 0;
        for (Integer key : slots.keySet()) {
            totalCalories += slots.get(key).calories;
            totalMillis += slots.get(key).millis;
        }
        float totalHours = (float) totalMillis / 3600000F;
        // No recorded time gives 0 instead of dividing by zero.
        if (totalHours == 0) {
            averageRate = 0;
        } else {
            averageRate = totalCalories / totalHours;
        }
    }

    private void computeTotalCalories() {
        totalCalories = 0;
        for (Integer key : slots.keySet()) {
            totalCalories += slots.get(key).calories;
        }
    }

    private void computeTotalSeconds() {
        totalSeconds = 0;
        for (Integer key : slots.keySet()) {
            // Each slot is truncated to whole seconds before summing, so two slots of 1500 ms give
            // 2, not 3.
            totalSeconds += slots.get(key).millis / 1000;
        }
    }

    private void computeTotalCount() {
        totalCount = 0;
        for (Integer key : slots.keySet()) {
            totalCount += slots.get(key).count;
        }
    }

    /**
     * Each unit of count adds 600 ms, so count 10 adds 6000 ms; only slot totals are recomputed.
     */
    public void addToSlot(Context context, int slotIndex, int count) {
        TrainingSlot slot = slots.get(slotIndex);
        if (slot == null) {
            slot = new TrainingSlot(slotIndex);
            slots.put(slotIndex, slot);
        }
        slot.add(context, count, count * 600);
        recomputeTotals();
    }

    public void setResetTime(long time) {
        resetTime = time;
    }

    public void setTotalDistance(double d) {
        totalDistance = d;
    }

    public void setTotalCalories(double calories) {
        totalCalories = calories;
    }

    public void setTotalSeconds(int seconds) {
        totalSeconds = seconds;
    }

    public void setTotalCount(int count) {
        totalCount = count;
    }

    public void computeLatestEnd() {
        latestEnd = 0;
        for (Integer id : sessions.keySet()) {
            TimedSession session = sessions.get(id);
            // latestEnd ends as the largest time offset among all sessions, or 0 when there are
            // none.
            long offset = session.getTimeOffset();
            if (offset > latestEnd) {
                latestEnd = offset;
            }
        }
    }

    /**
     * The session spans count*600 ms from timestamp, so count 5 ends 3000 ms later; slot totals
     * are not touched.
     */
    public void addSession(Context context, long timestamp, int count) {
        TimedSession session = new TimedSession(timestamp, 0L);
        int millis = count * 600;
        session.record(context, count, millis);
        session.setEndTime(timestamp + millis);
        session.duration = session.endTime - session.startTime;
        sessions.put(session.index, session);
        recomputeSessions();
    }

    public void computeSessionCount() {
        sessionCount = 0;
        for (Integer id : sessions.keySet()) {
            TimedSession session = sessions.get(id);
            // Sums the count of each session, not the number of sessions.
            sessionCount += session.count;
        }
    }

    public void startSession(long timestamp) {
        // Does nothing while a session is already open; a timestamp of 0 means now.
        if (currentSession == null) {
            if (timestamp == 0) {
                timestamp = System.currentTimeMillis();
            }
            currentSession = new TimedSession(timestamp, 0L);
            sessions.put(currentSession.index, currentSession);
        }
    }

    public void stopSession() {
        if (currentSession != null) {
            currentSession.setEndTime(System.currentTimeMillis());
            // A session that recorded nothing is removed rather than kept as empty.
            if (currentSession.count == 0) {
                sessions.remove(currentSession.index);
            }
            currentSession = null;
        }
    }

    public String encode() {
        int slotCount = slots.size();
        int sessionCount = sessions.size();
        // The reset time needs one extra 32-byte record. Example: 3 slots, a reset and 2 sessions
        // give 8 + 4*32 + 2*64 = 264 bytes.
        if (resetTime != 0) {
            slotCount++;
        }
        int byteCount = 8 + slotCount * 32 + sessionCount * 64;

        byte[] bytes = new byte[byteCount];
        int pos = 8;
        for (Integer key : slots.keySet()) {
            byte[] slotBytes = slots.get(key).toBytes();
            // A record of the wrong length is skipped, which leaves pos short of byteCount and
            // makes encode return null.
            if (slotBytes != null && slotBytes.length == 32) {
                System.arraycopy(slotBytes, 0, bytes, pos, 32);
                pos += 32;
            }
        }
        if (resetTime != 0) {
            byte[] slotBytes = new ResetMarker(resetTime).toBytes();
            if (slotBytes != null && slotBytes.length == 32) {
                System.arraycopy(slotBytes, 0, bytes, pos, 32);
                pos += 32;
            }
        }
        for (Integer key : sessions.keySet()) {
            byte[] slotBytes = sessions.get(key).toBytes();
            if (slotBytes != null && slotBytes.length == 64) {
                System.arraycopy(slotBytes, 0, bytes, pos, 64);
                pos += 64;
            }
        }
        if (pos == byteCount) {
            // The CRC covers bytes 8 onward and is written into the first 8 bytes as a big-endian
            // long, which decode reads back with getLong.
            Checksum crc32 = new CRC32();
            crc32.update(bytes, 8, byteCount - 8);
            long value = crc32.getValue();
            ByteBuffer bb = ByteBuffer.wrap(bytes);
            bb.putLong(value);
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        return null;
    }

    public String summarize() {
        StringBuilder sb = new StringBuilder(256);
        for (Iterator<Integer> it = slots.keySet().iterator(); it.hasNext(); ) {
            int key = it.next();
            TrainingSlot slot = slots.get(key);
            if (slot.count == 0 && slot.millis == 0) continue;
            sb.append(key).append(":")
                    .append(slot.count)
                    .append(",")
                    .append((int) (slot.millis / 1000))
                    .append(";");
        }
        for (Iterator<Integer> it = sessions.keySet().iterator(); it.hasNext(); ) {
            int key = it.next();
            TimedSession slot = sessions.get(key);
            if (slot.count == 0 && slot.millis == 0) continue;
            // The session key is read as milliseconds: key 3723000 is 3723 s, printed as [1:2:3].
            int secs = key / 1000;
            int h = secs / 3600;
            secs -= h * 3600;
            int m = secs / 60;
            secs -= m * 60;
            sb.append(String.format(Locale.getDefault(), "[%d:%d:%d]", h, m, secs)).append(":")
                    .append(slot.count)
                    .append(",")
                    .append((int) (slot.millis / 1000))
                    .append(";");
        }
        if (resetTime != 0) {
            sb.append("reset at ").append(resetTime);
        }

        // A record with no non-empty entries and no reset yields "empty".
        if (sb.length() == 0) {
            sb.append("empty");
        }
        return sb.toString();
    }

    public boolean recordActivity(Context context, long timestamp, int count, int millis) {
        // Timestamps from another day are refused with false, and nothing changes.
        if (DateUtils.startOfDay(timestamp) != periodKey) {
            return false;
        }
        int index = DateUtils.getDayNum(timestamp);
        TrainingSlot slot = slots.get(index);
        if (slot == null) {
            slot = new TrainingSlot(index);
            slots.put(index, slot);
        }
        message = slot.record(context, count, millis);
        // The same count and millis also go into the running session, so one call updates both the
        // slot and the session.
        if (currentSession != null && currentSession.isRunning()) {
            currentSession.record(context, count, millis);
        }
        recomputeTotals();
        recomputeSessions();
        return true;
    }

    public void clearSlots() {
        slots.clear();
    }

    public void copyCurrentSessionFrom(HealthRecord other) {
        if (other.currentSession != null) {
            this.currentSession = other.currentSession.clone();
            long now = System.currentTimeMillis();
            long ts = DateUtils.getCalendar(periodKey).getTimeInMillis();
            // code is the absolute value of the cloned index; the sign is then set negative when
            // the session started outside this record's day span.
            int code = this.currentSession.index <= 0 ? -this.currentSession.index : this.currentSession.index;
            if (this.currentSession.startTime < ts || this.currentSession.startTime > DateUtils.getEndTime(periodKey, 1)) {
                this.currentSession.index = -code;
            } else
                this.currentSession.index = code;
            this.sessions.put(this.currentSession.index, this.currentSession);
            // Both the copy and the source's session are stamped with the same now.
            this.currentSession.setTimeOffset(now);
            other.currentSession.reset(now);
        }
    }

    public String toJson() {
        JSONArray jlist = new JSONArray();
        for (Integer key : slots.keySet()) {
            jlist.put(slots.get(key).toJson());
        }
        JSONArray jsessions = new JSONArray();
        for (Integer key : sessions.keySet()) {
            jsessions.put(sessions.get(key).toJson());
        }
        // All sessions go into one "trainings" object after the slots, matching what loadFromJson
        // expects; the reset marker comes last.
        if (jsessions.length() > 0) {
            JSONObject s = new JSONObject();
            try {
                s.put("type", "trainings");
                s.put("data", jsessions);
                jlist.put(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (resetTime != 0) {
            jlist.put(new ResetMarker(resetTime).toJson());
        }

        return jlist.toString();
    }

    public TimedSession getCurrentSession() {
        return currentSession;
    }

    public double getAverageRate() {
        return averageRate;
    }

    public String consumeMessage() {
        String s = message;
        message = null;
        return s;
    }

    public long getResetTime() {
        return resetTime;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public double getTotalCalories() {
        return totalCalories;
    }

    public float getRoundedDistance() {
        // Rounds half up to one decimal: 3.14 gives 3.1 and 3.16 gives 3.2.
        return new BigDecimal(getTotalDistance()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean mergeTotals(Context context, HealthRecord other) {
        if (periodKey != other.periodKey) {
            return false;
        }
        for (Integer index : other.slots.keySet()) {
            TrainingSlot otherSlot = other.slots.get(index);
            TrainingSlot mySlot = slots.get(index);
            if (mySlot == null) {
                mySlot = new TrainingSlot(index);
                slots.put(index, mySlot);
            }
            // The summed count and millis of both slots are passed to add on this record's slot.
            mySlot.add(context, mySlot.count + otherSlot.count,
                    (int) (mySlot.millis + otherSlot.millis));
        }
        recomputeTotals();
        return true;
    }

    public synchronized boolean mergeSlots(HealthRecord other) {
        if (other == null || periodKey != other.periodKey) {
            return false;
        }
        boolean changed = false;
        // A later reset in other discards this record's slots and adopts the reset; if other's
        // reset is earlier, its slots are ignored.
        if (this.resetTime < other.resetTime) {
            this.slots.clear();
            this.resetTime = other.resetTime;
            changed = true;
        }
        if (this.resetTime == other.resetTime) {
            for (Integer index : other.slots.keySet()) {
                TrainingSlot otherSlot = other.slots.get(index);
                TrainingSlot mySlot = slots.get(index);
                if (mySlot == null) {
                    slots.put(index, otherSlot.clone());
                    changed = true;
                } else if (mySlot.count < otherSlot.count) {
                    slots.put(index, otherSlot.clone());
                    changed = true;
                }
            }
        }
        if (changed) {
            recomputeTotals();
        }
        return changed;
    }

    public synchronized boolean mergeSessions(HealthRecord other) {
        if (other == null || periodKey != other.periodKey) {
            return false;
        }
        boolean changed = false;
        for (Integer index : other.sessions.keySet()) {
            TimedSession otherSlot = other.sessions.get(index);
            TimedSession mySlot = sessions.get(index);
            // A session with a later time offset wins; at equal offsets the higher count wins, and
            // otherwise this record's session stays.
            if (mySlot == null || mySlot.getTimeOffset() < otherSlot.getTimeOffset()) {
                sessions.put(index, otherSlot.clone());
                changed = true;
            } else if (mySlot.getTimeOffset() == otherSlot.getTimeOffset()) {
                if (mySlot.count < otherSlot.count) {
                    sessions.put(index, otherSlot.clone());
                    changed = true;
                }
            }
        }
        if (changed) {
            recomputeSessions();
        }
        return changed;
    }

    /**
     * Refreshes every slot and session with the context, then rebuilds both sets of totals.
     */
    public void refreshAll(Context context){
        for (Integer key : slots.keySet()) {
            slots.get(key).refresh(context);
        }
        for (Integer key : sessions.keySet()) {
            sessions.get(key).refresh(context);
        }
        recomputeTotals();
        recomputeSessions();
    }
    public void setAverageRate(double value) {
        this.averageRate = value;
    }
}
