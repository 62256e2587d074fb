package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One day of a 12-week walking plan (plan, week, weekday, its timed segments) and the workout recorded on it
 * (start time as id, details). Ordered by plan, week and weekday.
 */
public class DayRecord implements Cloneable, Comparable<DayRecord> {

    /** One timed part of the day's workout: weight 0 warm-up, 1 walk, 2 fast walk, 3 cool-down. */
    public static class Segment {
        public int minutes;
        public int weight;

        public Segment(int minutes, int weight) {
            this.minutes = minutes;
            this.weight = weight;
        }

        // MET of each kind of walking (warm-up, walk, fast walk, cool-down)
        private static final float[] METS = {2.5f, 3.5f, 5.0f, 2.5f};

        /** Thousandths of a MET-hour earned per millisecond spent in a segment of this weight. */
        public static float toFactor(int weight) {
            // An unknown weight earns nothing instead of throwing.
            if (weight < 0 || weight >= METS.length) return 0f;
            // Example: one minute of fast walk is 60000 ms × 5.0/3600 ≈ 83.3 thousandths, which is
            // 0.083 MET-hour.
            return METS[weight] / 3600f;
        }
    }

    private int planId;
    private int week;
    private int day;
    private long time;
    private int status;
    private int rank;
    /**
     * Starts as an immutable empty list, so the minute sums give 0 before any segments are set.
     * Segments are replaced, never added to.
     */
    private List<Segment> segments = Collections.emptyList();
    private DayDetails details;
    public boolean completed;

    public static DayRecord create(int planId, int week, int weekday) {
        DayRecord d = new DayRecord();
        d.planId = planId;
        d.week = week;
        d.day = weekday;
        return d;
    }

    /** Search key for a sorted plan list. */
    public static DayRecord keyOf(int planId, int week, int weekday) {
        return create(planId, week, weekday);
    }

    /**
     * A day of the plan asset: {"priority": n, "segments": [[minutes, weight], ...]}; no segments = rest day.
     */
    public static DayRecord fromJson(JSONObject item, int planId, int week, int weekday) throws JSONException {
        DayRecord d = create(planId, week, weekday);
        JSONArray list = item.optJSONArray("segments");
        List<Segment> segments = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // Each segment must be a [minutes, weight] array. A malformed entry throws and
                // fails the whole day.
                JSONArray s = list.getJSONArray(i);
                segments.add(new Segment(s.getInt(0), s.getInt(1)));
            }
        }
        d.segments = segments;
        // A missing "priority" gives 1 for a day with segments and 0 (rest) for one without. A
        // given priority wins even when it disagrees with the segments.
        d.status = item.optInt("priority", segments.isEmpty() ? 0 : 1);
        return d;
    }

    /** A rest day: no segments, status 0. */
    public void fillDefaults() {
        segments = Collections.emptyList();
        status = 0;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
        // Only lifts a rest day (0) to 1; it never lowers a status, and an empty list leaves the
        // status as it is.
        if (status == 0 && !segments.isEmpty()) status = 1;
    }

    public void parseDetails(String json, boolean lazy) throws JSONException {
        details = DayDetails.fromJson(json, lazy);
    }

    /** The details JSON stored in the day's row. */
    public String getValue() {
        // Without details, the JSON of an all-zero record is stored.
        return details == null ? DayDetails.create(0f, 0, 0f, null, null, null, null, 0, null).toJson()
                : details.toJson();
    }

    @Override
    public DayRecord clone() {
        try {
            // Shallow copy: the segments list and the details object are shared with the original.
            return (DayRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int compareTo(DayRecord o) {
        // Integer.compare avoids the overflow a subtraction could hit. Time, status and details
        // are ignored, so two records of the same day compare equal.
        if (planId != o.planId) return Integer.compare(planId, o.planId);
        if (week != o.week) return Integer.compare(week, o.week);
        return Integer.compare(day, o.day);
    }

    private int minutesOf(int weight) {
        int sum = 0;
        for (Segment s : segments)
            if (s.weight == weight) sum += s.minutes;
        return sum;
    }

    public int getWarmUpMinutes() { return minutesOf(0); }

    public int getNormalWalkMinutes() { return minutesOf(1); }

    public int getFastWalkMinutes() { return minutesOf(2); }

    public int getCoolDownMinutes() { return minutesOf(3); }

    public int getTotalMinutes() {
        int sum = 0;
        // Counts every weight, including ones outside 0..3, so it can exceed the sum of the four
        // getters.
        for (Segment s : segments) sum += s.minutes;
        return sum;
    }

    public int getPlanId() { return planId; }

    public int getWeek() { return week; }

    public int getDay() { return day; }

    /** Moves the day to another weekday (1..7). */
    public void setPosition(int weekday) { this.day = weekday; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public int getStatus() { return status; }

    public int getRank() { return rank; }

    public void setRank(int rank) { this.rank = rank; }

    public List<Segment> getSegments() { return segments; }

    public DayDetails getDetails() { return details; }

    public void setDetails(DayDetails details) { this.details = details; }

    public float getDistance() { return details == null ? 0f : details.totalDistance; }

    public float getSeconds() { return details == null ? 0f : details.totalTime; }

    public int getCalories() { return details == null ? 0 : details.totalHeight; }

    /** Seconds already walked, by which a resumed workout's clock is set back. */
    public float getOffsetSeconds() { return getSeconds(); }

    public void setNote(String note) {
        // The note is dropped when no details are loaded yet.
        if (details != null) details.label = note;
    }
}
