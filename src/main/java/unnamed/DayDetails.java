/*
 * Holds one workout's totals, three per-segment window arrays, a GPS track and its bounding
 * MapState, and converts them to and from JSON. create copies the arrays and list and computes the
 * bounds from the points. fromJson reads each field with defaults and keeps the track as an
 * encoded string, which normalize decodes through Simplifier before the bounds are recomputed.
 * toJson writes the decoded points when present, or else the still-encoded string, so a lazily
 * read row can be stored again without decoding. The thumbnail caches are not serialized.
 */
package unnamed;

import android.graphics.Path;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The details of one recorded workout (the details JSON of its row): totals, per-segment windows, track and bounds. */
public class DayDetails {
    /** Format version written by this build; rows stored with a lower level are simplified and stored again. */
    public static final int LEVEL = 3;

    public List<TrackPoint> points;
    public float totalDistance;
    public int totalHeight;
    public float totalTime;
    public float[] distanceWindows;
    public float[] heightWindows;
    public float[] timeWindows;
    public String label;
    public boolean active = true;
    public int sourceType;
    public int level = LEVEL;
    public MapState extent = new MapState();
    /**
     * Set only by fromJson and cleared once normalize decodes it; while points is null, toJson
     * writes this string back as it was read.
     */
    private String encodedPath;

    // Caches of the route thumbnail (RouteTrackerView)
    public Path path;
    public int width;
    public int height;
    public float[] startPos;
    public float[] endPos;

    public static DayDetails create(float totalDistance, int totalHeight, float totalTime, float[] distanceWindows,
                                    float[] heightWindows, float[] timeWindows, String label, int sourceType,
                                    List<TrackPoint> points) {
        DayDetails d = new DayDetails();
        d.totalDistance = totalDistance;
        d.totalHeight = totalHeight;
        d.totalTime = totalTime;
        // The arrays and list are copied, so later changes by the caller do not alter these
        // details.
        d.distanceWindows = distanceWindows == null ? null : distanceWindows.clone();
        d.heightWindows = heightWindows == null ? null : heightWindows.clone();
        d.timeWindows = timeWindows == null ? null : timeWindows.clone();
        d.label = label;
        d.sourceType = sourceType;
        d.points = points == null ? null : new ArrayList<>(points);
        d.updateExtent();
        return d;
    }

    /** Decodes a track left encoded by {@link #fromJson(String, boolean)} and sets the bounds. */
    public void normalize() throws JSONException {
        // fromJson sets encodedPath to an empty string when the JSON has no path, so this branch
        // runs for every lazily read row. After a decode, points is set and the string is cleared,
        // so a second call only recomputes the bounds.
        if (points == null && encodedPath != null) {
            List<TrackPoint> list = new ArrayList<>();
            if (!Simplifier.decodeToList(encodedPath, list))
                throw new JSONException("bad path");
            points = list;
            encodedPath = null;
        }
        updateExtent();
    }

    private void updateExtent() {
        // With no points, the bounds keep their current value, such as the bounds read from JSON.
        if (points == null || points.isEmpty()) return;
        TrackPoint first = points.get(0);
        // Starting from the first point means the box begins at real coordinates rather than at
        // the MapState defaults.
        extent.reset(first.longitude, first.latitude);
        for (TrackPoint p : points)
            extent.include(p.longitude, p.latitude);
        extent.normalize();
    }

    private static JSONArray toArray(float[] values) throws JSONException {
        JSONArray a = new JSONArray();
        if (values != null)
            for (float v : values) a.put((double) v);
        return a;
    }

    private static float[] fromArray(JSONArray a) {
        // A missing or empty array becomes four zeros, and shorter arrays are padded to four.
        // Example: [1.5, 2] gives {1.5, 2, 0, 0}, while six entries stay six.
        if (a == null || a.length() == 0) return new float[4];
        float[] values = new float[Math.max(4, a.length())];
        for (int i = 0; i < a.length(); i++) values[i] = (float) a.optDouble(i, 0);
        return values;
    }

    public String toJson() {
        try {
            JSONObject o = new JSONObject();
            // Writes this build's LEVEL, not the level that was read, so a row written again is
            // stored in the current format.
            o.put("level", LEVEL);
            o.put("distance", (double) totalDistance);
            o.put("height", totalHeight);
            o.put("time", (double) totalTime);
            o.put("distanceWindows", toArray(distanceWindows));
            o.put("heightWindows", toArray(heightWindows));
            o.put("timeWindows", toArray(timeWindows));
            if (label != null) o.put("label", label);
            o.put("active", active);
            o.put("type", sourceType);
            // Decoded points take precedence over the encoded string; when both are null, the key
            // is left out.
            String path = points != null ? Simplifier.encodePolyline(points) : encodedPath;
            if (path != null) o.put("path", path);
            o.put("bounds", new JSONArray().put(extent.left).put(extent.top).put(extent.right).put(extent.bottom));
            return o.toString();
        } catch (JSONException e) {
            // On any JSON error the result is "{}", which fromJson reads back as level 0 with zero
            // totals and four-zero windows.
            return "{}";
        }
    }

    /** Reads the details JSON; with {@code lazy} the track stays encoded until {@link #normalize()}. */
    public static DayDetails fromJson(String json, boolean lazy) throws JSONException {
        DayDetails d = new DayDetails();
        // Null or empty JSON gives an empty track, zero totals and null windows, with level left
        // at LEVEL.
        if (json == null || json.isEmpty()) {
            d.points = new ArrayList<>();
            return d;
        }
        JSONObject o = new JSONObject(json);
        // A row with no level key reads as 0.
        d.level = o.optInt("level", 0);
        d.totalDistance = (float) o.optDouble("distance", 0);
        d.totalHeight = o.optInt("height", 0);
        d.totalTime = (float) o.optDouble("time", 0);
        d.distanceWindows = fromArray(o.optJSONArray("distanceWindows"));
        d.heightWindows = fromArray(o.optJSONArray("heightWindows"));
        d.timeWindows = fromArray(o.optJSONArray("timeWindows"));
        d.label = o.has("label") ? o.getString("label") : null;
        d.active = o.optBoolean("active", true);
        d.sourceType = o.optInt("type", 0);
        d.encodedPath = o.optString("path", "");
        JSONArray b = o.optJSONArray("bounds");
        // Bounds are taken only when exactly four numbers are stored; otherwise the MapState keeps
        // its initial value until normalize recomputes it from the points.
        if (b != null && b.length() == 4)
            d.extent.set(b.getDouble(0), b.getDouble(1), b.getDouble(2), b.getDouble(3));
        // A non-lazy read decodes at once, so a bad path throws JSONException from fromJson
        // itself.
        if (!lazy) d.normalize();
        return d;
    }
}
