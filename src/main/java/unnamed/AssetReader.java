package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads text assets, and the workout's voice prompts (assets/voice_texts.json, by previous and next segment weight). */
public class AssetReader {
    private static JSONObject texts;

    /** The asset's text, or "" when it can't be read. */
    public static String read(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            // Decoded only after the whole asset is read, so UTF-8 characters split across buffers
            // stay intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Synchronized so parallel first calls parse the file only once.
     */
    private static synchronized JSONObject texts(Context context) {
        if (texts == null) {
            try {
                texts = new JSONObject(read(context.getAssets(), "voice_texts.json"));
            } catch (Exception e) {
                // On failure an empty object is returned without caching it, so the next call
                // tries the file again.
                return new JSONObject();
            }
        }
        return texts;
    }

    /** Loads the prompts ahead of the workout. */
    public static void preload(Context context) {
        texts(context);
    }

    /** The prompt for moving from a segment of weight {@code from} to one of weight {@code to}; from -1: prompt number {@code to}. */
    public static String getText(Context context, int from, int to) {
        JSONObject all = texts(context);
        // The key is "from_to", for example "2_5" for weight 2 to weight 5. A missing key gives
        // null here.
        String text = all.optString(from + "_" + to, null);
        // Falls back to "-1_to" and then to "". With from below zero that key was already tried.
        if (text == null && from >= 0) text = all.optString("-1_" + to, "");
        return text == null ? "" : text;
    }
}
