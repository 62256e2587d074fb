/*
 * Copies one file into another, making the target's folder first, and decides whether logs may go
 * to external storage. That storage must be mounted and, before API 29, the write permission
 * granted; isExternalCacheEnabled joins both checks.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the feedback path: copy a file, and whether logs may go to external storage.
 */
public class FileUtils {

    public static boolean copyFile(File from, File to) {
        // Returns false without touching the disk when either file is null or the source does not
        // exist.
        if (from == null || to == null || !from.exists()) {
            return false;
        }
        File parent = to.getParentFile();
        // mkdirs' result is not checked; if the folder can't be made, opening the output stream
        // throws and the copy returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes both streams whether the copy finishes or throws.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KiB chunks until read reports the end of the stream with -1.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Writing to shared storage needs the storage permission before Android 10 (scoped storage after).
    public static boolean canAccess(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isExternalCacheEnabled(Context context) {
        // Short-circuit: canAccess is only asked once the storage is mounted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && canAccess(context);
    }
}
