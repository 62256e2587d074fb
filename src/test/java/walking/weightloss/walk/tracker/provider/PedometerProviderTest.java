/*
 * Inserts one day row (a date key, a JSON-array data string and a step count) through the
 * application's ContentResolver, then queries it back by date and compares the steps and data
 * columns with what went in.
 */
package walking.weightloss.walk.tracker.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PedometerProviderTest {

    @Test
    public void insertedDayIsReadBackThroughTheResolver() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // The query below selects this day by the same number written as a string, so the two
        // values must stay in step or the cursor comes back empty.
        values.put("date", 20240315L);
        values.put("data", "[]");
        values.put("steps", 4321);
        Uri row = resolver.insert(PedometerProvider.CONTENT_URI, values);
        assertNotNull(row);

        try (Cursor cursor = resolver.query(PedometerProvider.CONTENT_URI, null, "date=?", new String[]{"20240315"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(4321, cursor.getInt(cursor.getColumnIndexOrThrow("steps")));
            assertEquals("[]", cursor.getString(cursor.getColumnIndexOrThrow("data")));
        }
    }
}
