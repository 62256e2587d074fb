/*
 * Writes a small text file into the cache of MyFileProvider's protected context and turns it into
 * a content URI through FileProvider with the app's authority. The URI travels through a send
 * intent as the stream extra. Querying it back through the content resolver must give the file's
 * display name and byte size.
 */
package walking.weightloss.walk.tracker.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyFileProviderTest {
    /**
     * Must equal the authority the provider is declared with, or FileProvider cannot resolve it in
     * getUriForFile.
     */
    private static final String AUTHORITY = "walking.weightloss.walk.tracker.fileprovider";

    @Test
    public void sharesAFileOfTheProtectedCacheThroughAContentUri() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Context storage = MyFileProvider.createProtectedContext(app);
        File report = new File(storage.getCacheDir(), "report.txt");
        try (FileOutputStream out = new FileOutputStream(report)) {
            // "3.2 km" is all ASCII, so it encodes to 6 UTF-8 bytes, the SIZE expected below.
            out.write("3.2 km".getBytes("UTF-8"));
        }

        // getUriForFile only succeeds for a file under a path configured for this provider, so
        // this line also checks that the protected cache directory is shared.
        Uri uri = FileProvider.getUriForFile(storage, AUTHORITY, report);
        assertEquals("content", uri.getScheme());
        assertEquals(AUTHORITY, uri.getAuthority());

        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri streamed = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // With a null projection, FileProvider's query answers with the DISPLAY_NAME and SIZE
        // columns read below.
        try (Cursor cursor = app.getContentResolver().query(streamed, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("report.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(6L, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        // delete returns true only if the file still existed, and removing it keeps the file out
        // of later tests' cache.
        assertTrue(report.delete());
    }
}
