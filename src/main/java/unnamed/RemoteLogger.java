package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's diagnostic log: each line goes to android.util.Log and is appended to log.txt in the log folder. */
public final class RemoteLogger {

    private static final RemoteLogger INSTANCE = new RemoteLogger();

    private RemoteLogger() {
    }

    public static RemoteLogger getInstance() {
        return INSTANCE;
    }

    /** Folder of the log files, ending in a separator. */
    public static String getLogDirPath(Context context) {
        File dir = new File(context.getFilesDir(), "log");
        return dir.getAbsolutePath() + File.separator;
    }

    /** Shared folder that log files are copied to for sending before Android 10. */
    public static File getExternalLogDir() {
        return new File(Environment.getExternalStorageDirectory(), "walk_tracker");
    }

    /**
     * Logcat always gets the line, but the file only does when a context is given. Synchronized so
     * lines written from several threads are appended whole, one after another.
     */
    public synchronized void log(Context context, String message) {
        Log.i("RemoteLogger", message);
        if (context == null) {
            return;
        }
        File dir = new File(getLogDirPath(context));
        // Gives up when the folder is missing and cannot be made; the line has already gone to
        // logcat.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        // Append mode keeps earlier lines. The writer is closed after every line, so nothing stays
        // buffered. A failed write is only reported to logcat.
        try (FileWriter writer = new FileWriter(new File(dir, "log.txt"), true)) {
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            Log.w("RemoteLogger", "log file", e);
        }
    }
}
