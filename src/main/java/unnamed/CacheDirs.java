/*
 * Appends text to three named log files through one lazily created instance. Every write goes
 * through append, which holds the instance lock, rolls an oversized file over to a single ".1"
 * backup, and adds a newline when the text lacks one. getTimePrefix gives callers a timestamp
 * under the same lock.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Diagnostic logs of the services, appended to files under the app's cache folder ("logs"). */
public class CacheDirs {
    /**
     * Rotation threshold of 524288 bytes, checked before each write, so a file can grow one write
     * past it before it is rolled.
     */
    private static final long MAX_LOG_SIZE = 512 * 1024;
    private static CacheDirs instance;
    /**
     * SimpleDateFormat keeps mutable state, so it is only used inside the synchronized
     * getTimePrefix.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ENGLISH);

    public static synchronized CacheDirs getInstance() {
        if (instance == null) {
            instance = new CacheDirs();
        }
        return instance;
    }

    public synchronized String getTimePrefix() {
        return timeFormat.format(new Date());
    }

    public static File getLogDir(Context context) {
        File dir = new File(context.getCacheDir(), "logs");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The counter's log. */
    public void appendLog(Context context, String text) {
        append(context, "counter.log", text);
    }

    /** The counter's event log (sensor events). */
    public void appendEventLog(Context context, String text) {
        append(context, "event.log", text);
    }

    /** The workout service's log. */
    public void writeLog(Context context, String text) {
        append(context, "workout.log", text);
    }

    private synchronized void append(Context context, String name, String text) {
        // A null context, or null or empty text, writes nothing and creates no file.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        File file = new File(getLogDir(context), name);
        // A missing file has length 0, so the first write never rolls. Example: counter.log at 600
        // KB becomes counter.log.1, and this text starts a new counter.log.
        if (file.length() > MAX_LOG_SIZE) {
            File old = new File(file.getPath() + ".1");
            // The previous backup is removed first so the rename has a free target, so each log
            // keeps at most one backup.
            old.delete();
            file.renameTo(old);
        }
        // Opened in append mode and closed after every call; an IOException only prints a stack
        // trace, and the caller is not told the text was lost.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
            if (!text.endsWith("\n")) {
                writer.write('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
