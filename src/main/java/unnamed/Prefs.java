package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences wrapper of the billing state (status, cached prices); its static members keep the voice engine's settings. */
public class Prefs {

    private static Prefs instance;
    private final SharedPreferences prefs;

    private Prefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
    }

    public static synchronized Prefs getInstance(Context context) {
        if (instance == null) {
            instance = new Prefs(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    // The voice engine's settings (engine, voice language, voice check, one-time tips), kept in a file of their own.

    private static SharedPreferences voicePrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("tts_settings", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return voicePrefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        voicePrefs(context).edit().putString(key, value).apply();
    }

    /** Writes at once (commit). */
    public static void saveString(Context context, String key, String value) {
        voicePrefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return voicePrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        voicePrefs(context).edit().putBoolean(key, value).apply();
    }
}
