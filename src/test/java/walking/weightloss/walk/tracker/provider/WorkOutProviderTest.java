/*
 * Runs insert, update and query through the ContentResolver, each step depending on the one
 * before. One row is inserted with plan, week and weekday keys. Its status is then set with a
 * selection on those three keys, and that update must report exactly one row. The same selection
 * then reads the row back, so the three string arguments must match the inserted values.
 */
package walking.weightloss.walk.tracker.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WorkoutDbHelper;

@RunWith(RobolectricTestRunner.class)
public class WorkOutProviderTest {

    @Test
    public void storesUpdatesAndReadsAWorkoutRecordThroughTheContentResolver() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(WorkoutDbHelper.COLUMN_PLAN_ID, 2);
        values.put(WorkoutDbHelper.COLUMN_WEEK, 1);
        values.put(WorkoutDbHelper.COLUMN_WEEKDAY, 3);
        values.put(WorkoutDbHelper.COLUMN_WORKOUT_ID, 7L);
        values.put(WorkoutDbHelper.COLUMN_DETAILS, "{\"steps\":1200}");
        Uri row = resolver.insert(WorkOutProvider.CONTENT_URI, values);
        assertNotNull(row);
        // parseId reads the returned URI's last path segment as a number, so the insert must
        // return a URI that ends in a positive row id.
        assertTrue(ContentUris.parseId(row) > 0);

        String selection = WorkoutDbHelper.COLUMN_PLAN_ID + "=? AND " + WorkoutDbHelper.COLUMN_WEEK + "=? AND "
                + WorkoutDbHelper.COLUMN_WEEKDAY + "=?";
        // The arguments bind to the three placeholders in order: plan 2, week 1, weekday 3, the
        // values inserted above.
        String[] args = {"2", "1", "3"};
        ContentValues done = new ContentValues();
        done.put(WorkoutDbHelper.COLUMN_STATUS, "done");
        assertEquals(1, resolver.update(WorkOutProvider.CONTENT_URI, done, selection, args));

        try (Cursor cursor = resolver.query(WorkOutProvider.CONTENT_URI,
                new String[]{WorkoutDbHelper.COLUMN_WORKOUT_ID, WorkoutDbHelper.COLUMN_DETAILS, WorkoutDbHelper.COLUMN_STATUS},
                selection, args, null)) {
            assertNotNull(cursor);
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // The columns are read by index, so they follow the projection's order: workout id,
            // details, status.
            assertEquals(7L, cursor.getLong(0));
            assertEquals("{\"steps\":1200}", cursor.getString(1));
            assertEquals("done", cursor.getString(2));
        }
    }
}
