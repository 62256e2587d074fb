/*
 * Reads and writes one row per day key through PedometerProvider's content URI, storing each
 * HealthRecord as JSON alongside its totals. load and loadRange turn rows into records through
 * fromCursor. save updates the row for the record's key, or inserts one when none matched.
 * clearRecords deletes all rows. Each public method catches and prints its own exceptions, so a
 * failure shows only as a null record, a short or empty list, or a row left unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import walking.weightloss.walk.tracker.provider.PedometerProvider;

/** Day records in PedometerProvider: one row per day key, the record as JSON plus its totals. */
public class RecordStore {

    public static HealthRecord load(Context context, long day) {
        try (Cursor cursor = context.getContentResolver().query(PedometerProvider.CONTENT_URI, null,
                PedometerDbHelper.COLUMN_DATE + "=?", new String[]{String.valueOf(day)}, null)) {
            // If several rows share the key, only the first is read; if none exist, the method
            // falls through to the null return.
            if (cursor != null && cursor.moveToFirst()) {
                return fromCursor(context, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The records of the days from firstDay to lastDay (day keys, both included), oldest first. */
    public static ArrayList<HealthRecord> loadRange(Context context, long firstDay, long lastDay) {
        ArrayList<HealthRecord> records = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(PedometerProvider.CONTENT_URI, null,
                PedometerDbHelper.COLUMN_DATE + ">=? AND " + PedometerDbHelper.COLUMN_DATE + "<=?",
                new String[]{String.valueOf(firstDay), String.valueOf(lastDay)}, PedometerDbHelper.COLUMN_DATE + " ASC")) {
            // Testing the cursor inside the loop condition turns a null cursor into an empty list
            // instead of an exception.
            while (cursor != null && cursor.moveToNext()) {
                HealthRecord record = fromCursor(context, cursor);
                if (record != null) {
                    records.add(record);
                }
            }
        } catch (Exception e) {
            // A row that fails to parse ends the loop; the records read before it are still
            // returned.
            e.printStackTrace();
        }
        return records;
    }

    private static HealthRecord fromCursor(Context context, Cursor cursor) throws JSONException {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(PedometerDbHelper.COLUMN_ID));
        long day = cursor.getLong(cursor.getColumnIndexOrThrow(PedometerDbHelper.COLUMN_DATE));
        String data = cursor.getString(cursor.getColumnIndexOrThrow(PedometerDbHelper.COLUMN_DATA));
        // Null or empty data gives the record a null JSON array. Data that is not a JSON array
        // throws JSONException, which the caller's catch handles.
        return new HealthRecord(context, id, day, data == null || data.length() == 0 ? null : new JSONArray(data));
    }

    public static void save(Context context, HealthRecord record) {
        if (record == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(PedometerDbHelper.COLUMN_DATE, record.periodKey);
        values.put(PedometerDbHelper.COLUMN_DATA, record.toJson());
        values.put(PedometerDbHelper.COLUMN_STEPS, record.getTotalCount());
        values.put(PedometerDbHelper.COLUMN_SECONDS, record.getTotalSeconds());
        values.put(PedometerDbHelper.COLUMN_CALORIE, record.getTotalDistance());
        ContentResolver resolver = context.getContentResolver();
        try {
            // Update first and insert only when no row matched, so saving a day again overwrites
            // its row instead of adding one.
            int rows = resolver.update(PedometerProvider.CONTENT_URI, values, PedometerDbHelper.COLUMN_DATE + "=?",
                    new String[]{String.valueOf(record.periodKey)});
            if (rows == 0) {
                resolver.insert(PedometerProvider.CONTENT_URI, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearRecords(Context context) {
        try {
            context.getContentResolver().delete(PedometerProvider.CONTENT_URI, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
