package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    public static int getCount(Context context) {
        return ConfigStore.getPrefs(context).getInt(StringDecoder.decode("", ""), 0);
    }

    public static SharedPreferences getPrefs(Context context) {
        try {
            return context.getSharedPreferences(StringDecoder.decode("", ""), 0);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
            return context.getSharedPreferences(StringDecoder.decode("", ""), 0);
        }
    }

    public static String getStoredValue(Context context) {
        return ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }

    public static boolean isFlagOn(Context context) {
        return ConfigStore.getIntConfig(context, StringDecoder.decode("", ""), 0) == 1;
    }

    public static boolean isEnabled(Context context) {
        return ConfigStore.getPrefs(context).getBoolean(StringDecoder.decode("", ""), false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        ConfigStore.getPrefs(context).edit().putBoolean(StringDecoder.decode("", ""), enabled).apply();
    }

    public static void setStringValue(Context context, String key, String value) {
        ConfigStore.getPrefs(context).edit().putString(key, value).apply();
    }

    public static void setCounter(Context context, int value) {
        ConfigStore.getPrefs(context).edit().putInt(StringDecoder.decode("", ""), value).apply();
    }

    public static void setStringIfPresent(Context context, String value) {
        if(!value.equals("")) {
            ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), value).apply();
        }
    }

    public static void setSavedName(Context context, String value) {
        ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), value).apply();
    }

    public static void setStoredName(Context context, String value) {
        ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), value).apply();
    }

    public static void saveLastUpdateTime(Context context) {
        ConfigStore.getPrefs(context).edit().putLong(StringDecoder.decode("", ""), System.currentTimeMillis()).apply();
    }

    public static void setTimesLimit(Context context, int value) {
        ConfigStore.getPrefs(context).edit().putInt(StringDecoder.decode("", ""), value).apply();
    }

    public static void setSavedUrl(Context context, String value) {
        ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), value).apply();
    }

    public static void setSavedKey(Context context, String value) {
        ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), value).apply();
    }

    public static void setSavedValue(Context context, String value) {
        if(!value.equals("")) {
            ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), value).apply();
        }
    }

    public static void setIntValue(Context context, int value) {
        ConfigStore.getPrefs(context).edit().putInt(StringDecoder.decode("", ""), value).apply();
    }

    public static void setNonEmptyText(Context context, String value) {
        if(!value.equals("")) {
            ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), value).apply();
        }
    }

    public static void addToList(Context context, String entry, int index) {
        String stored = ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
        try {
            if(!stored.equals("")) {
                JSONObject root = new JSONObject(stored);
                JSONArray oldList = root.optJSONArray("" + index);
                JSONArray newList = new JSONArray();
                if(oldList != null) {
                    newList.put(entry);
                    // The new entry goes first, followed by at most nine older ones
                    for(int i = 0; i < oldList.length(); ++i) {
                        if(i >= 9) {
                            break;
                        }

                        newList.put(i + 1, oldList.get(i));
                    }
                }
                else {
                    newList.put(entry);
                }

                root.put("" + index, newList);
                ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), root.toString()).apply();
            }
            else {
                JSONObject root = new JSONObject();
                JSONArray list = new JSONArray();
                list.put(entry);
                root.put("" + index, list);
                ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), root.toString()).apply();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStringText(Context context, String value) {
        if(!value.equals("")) {
            ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), value).apply();
        }
    }

    public static void incrementCount(Context context, String name, int index) {
        String stored = ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
        try {
            if(!stored.equals("")) {
                JSONObject root = new JSONObject(stored);
                if(root.has("" + index)) {
                    JSONArray oldList = root.optJSONArray("" + index);
                    JSONArray newList = new JSONArray();
                    boolean found = false;
                    for(int i = 0; i < oldList.length(); ++i) {
                        JSONObject item = oldList.getJSONObject(i);
                        if(item.has(name)) {
                            int count = item.optInt(name) + 1;
                            JSONObject updated = new JSONObject();
                            updated.put(name, count);
                            newList.put(updated);
                            found = true;
                        }
                        else {
                            newList.put(item);
                        }
                    }

                    if(!found) {
                        JSONObject added = new JSONObject();
                        added.put(name, 1);
                        newList.put(added);
                    }

                    root.remove("" + index);
                    root.put("" + index, newList);
                }
                else {
                    JSONObject added = new JSONObject();
                    added.put(name, 1);
                    JSONArray list = new JSONArray();
                    list.put(added);
                    root.put("" + index, list);
                }

                ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), root.toString()).apply();
            }
            else {
                JSONObject root = new JSONObject();
                JSONObject added = new JSONObject();
                added.put(name, 1);
                JSONArray list = new JSONArray();
                list.put(added);
                root.put("" + index, list);
                ConfigStore.getPrefs(context).edit().putString(StringDecoder.decode("", ""), root.toString()).apply();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setModeValue(Context context, int value) {
        ConfigStore.getPrefs(context).edit().putInt(StringDecoder.decode("", ""), value).apply();
    }

    // Prefers the remote config when allowed, otherwise falls back to the locally stored one
    private static String loadConfigJson(Context context, String configKey) {
        if(TextUtils.isEmpty(configKey)) {
            configKey = StringDecoder.decode("", "");
        }

        boolean remoteEnabled = ConfigStore.isConfigEnabled(context);
        String config = null;
        if(remoteEnabled) {
            try {
                String remote = RemoteConfig.getInstance(null).getString(configKey, "");
                if(!TextUtils.isEmpty(remote)) {
                    config = remote;
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return TextUtils.isEmpty(config) ? ConfigStore.getConfigJson(context) : config;
    }

    public static void setLimitValue(Context context, int value) {
        ConfigStore.getPrefs(context).edit().putInt(StringDecoder.decode("", ""), value).apply();
    }

    public static void setPositionValue(Context context, int value) {
        ConfigStore.getPrefs(context).edit().putInt(StringDecoder.decode("", ""), value).apply();
    }

    public static int getCounterValue(Context context) {
        return ConfigStore.getPrefs(context).getInt(StringDecoder.decode("", ""), 0);
    }

    public static String getFilteredListDefault(Context context, String listKey) {
        return ConfigStore.getFilteredListFromKey(null, context, listKey, null);
    }

    public static boolean isConfigEnabled(Context context) {
        String config = ConfigStore.getConfigJson(context);
        if(!TextUtils.isEmpty(config)) {
            try {
                JSONObject object = new JSONObject(config);
                if(object.has(StringDecoder.decode("", ""))) {
                    return object.optInt(StringDecoder.decode("", ""), 1) == 1;
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    public static String getFilteredListFromKey(String configKey, Context context, String listKey, String fallback) {
        String config = ConfigStore.loadConfigJson(context, configKey);
        if(!config.equals("")) {
            try {
                JSONObject object = new JSONObject(config);
                if(listKey == null || listKey.equals("") || !object.has(listKey)) {
                    listKey = StringDecoder.decode("", "");
                }

                if(object.has(listKey)) {
                    String listJson = object.getString(listKey);
                    JSONArray source = new JSONArray(listJson);
                    JSONArray result = new JSONArray();
                    for(int i = 0; i < source.length(); ++i) {
                        try {
                            String item = source.getString(i);
                            // Entries with a percentage suffix are kept with that chance
                            if(item.contains(StringDecoder.decode("", ""))) {
                                String[] parts = TextUtils.split(item, StringDecoder.decode("", ""));
                                int percent = Integer.parseInt(parts[1].trim());
                                if(new Random().nextInt(100) + 1 <= percent) {
                                    result.put(parts[0].trim());
                                }
                            }
                            else if(AppFilter.isAllowed(context, listKey, item)) {
                                result.put(item);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return result.toString();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        if(!TextUtils.isEmpty(fallback)) {
            return fallback;
        }

        JSONArray defaults = new JSONArray();
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        try {
            if(context.getResources().getConfiguration().locale.getLanguage().equals(StringDecoder.decode("", ""))) {
                defaults.put(StringDecoder.decode("", ""));
                defaults.put(StringDecoder.decode("", ""));
                defaults.put(StringDecoder.decode("", ""));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        return defaults.toString();
    }

    public static String getPrimaryList(Context context, String listKey) {
        return ConfigStore.getPrimaryListFrom(null, context, listKey, null);
    }

    public static String getPrimaryListFrom(String configKey, Context context, String listKey, String fallback) {
        String config = ConfigStore.loadConfigJson(context, configKey);
        if(!config.equals("")) {
            try {
                JSONObject object = new JSONObject(config);
                if(listKey == null || listKey.equals("") || !object.has(listKey)) {
                    listKey = StringDecoder.decode("", "");
                }

                if(object.has(listKey)) {
                    String listJson = object.getString(listKey);
                    JSONArray source = new JSONArray(listJson);
                    JSONArray result = new JSONArray();
                    for(int i = 0; i < source.length(); ++i) {
                        try {
                            String item = source.getString(i);
                            // Entries with a percentage suffix are kept with that chance
                            if(item.contains(StringDecoder.decode("", ""))) {
                                String[] parts = TextUtils.split(item, StringDecoder.decode("", ""));
                                int percent = Integer.parseInt(parts[1].trim());
                                if(new Random().nextInt(100) + 1 <= percent) {
                                    result.put(parts[0].trim());
                                }
                            }
                            else if(AppFilter.isAllowed(context, listKey, item)) {
                                result.put(item);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return result.toString();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        if(!TextUtils.isEmpty(fallback)) {
            return fallback;
        }

        JSONArray defaults = new JSONArray();
        try {
            if(context.getResources().getConfiguration().locale.getLanguage().equals(StringDecoder.decode("", ""))) {
                defaults.put(StringDecoder.decode("", ""));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        return defaults.toString();
    }

    public static boolean getBooleanFromConfig(Context context, String configKey, String key, boolean defaultValue) {
        if(ConfigStore.isConfigEnabled(context)) {
            try {
                String remoteKey = TextUtils.isEmpty(configKey) ? StringDecoder.decode("", "") : configKey;
                String remote = RemoteConfig.getInstance(null).getString(remoteKey, "");
                if(!TextUtils.isEmpty(remote)) {
                    JSONObject object = new JSONObject(remote);
                    if(object.has(key)) {
                        return object.optBoolean(key, defaultValue);
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        String local = ConfigStore.getConfigJson(context);
        if(!local.equals("")) {
            try {
                JSONObject object = new JSONObject(local);
                if(object.has(key)) {
                    return object.optBoolean(key, defaultValue);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }

    public static boolean getBooleanDefault(Context context, String key, boolean defaultValue) {
        return ConfigStore.getBooleanFromConfig(context, null, key, defaultValue);
    }

    public static int getIntConfig(Context context, String key, int defaultValue) {
        return ConfigStore.getIntFromConfig(context, null, key, defaultValue);
    }

    public static int getIntFromConfig(Context context, String configKey, String key, int defaultValue) {
        if(ConfigStore.isConfigEnabled(context)) {
            try {
                String remoteKey = TextUtils.isEmpty(configKey) ? StringDecoder.decode("", "") : configKey;
                String remote = RemoteConfig.getInstance(null).getString(remoteKey, "");
                if(!TextUtils.isEmpty(remote)) {
                    JSONObject object = new JSONObject(remote);
                    if(object.has(key)) {
                        return object.optInt(key, defaultValue);
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        String local = ConfigStore.getConfigJson(context);
        if(!local.equals("")) {
            try {
                JSONObject object = new JSONObject(local);
                if(object.has(key)) {
                    return object.optInt(key, defaultValue);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }

    public static String getStringConfig(Context context, String key, String defaultValue) {
        return ConfigStore.getStringFromConfig(context, null, key, defaultValue);
    }

    public static String getStringFromConfig(Context context, String configKey, String key, String defaultValue) {
        if(ConfigStore.isConfigEnabled(context)) {
            try {
                String remoteKey = TextUtils.isEmpty(configKey) ? StringDecoder.decode("", "") : configKey;
                String remote = RemoteConfig.getInstance(null).getString(remoteKey, "");
                if(!TextUtils.isEmpty(remote)) {
                    JSONObject object = new JSONObject(remote);
                    if(object.has(key)) {
                        return object.optString(key, defaultValue);
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        String local = ConfigStore.getConfigJson(context);
        if(!local.equals("")) {
            try {
                JSONObject object = new JSONObject(local);
                if(object.has(key)) {
                    return object.optString(key, defaultValue);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }

    public static String getStoredText(Context context) {
        return ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }

    public static String getConfigJson(Context context) {
        return ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }

    public static String getSavedId(Context context) {
        return ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }

    public static String getOrCreateCacheDir(Context context) {
        String path = "";
        try {
            File filesDir = context.getFilesDir();
            if(filesDir.exists()) {
                File dir = new File(filesDir.getAbsolutePath() + File.separator + StringDecoder.decode("", ""));
                if(!dir.exists()) {
                    if(dir.mkdir()) {
                        path = dir.getAbsolutePath();
                    }
                }
                else {
                    path = dir.getAbsolutePath();
                }
            }
        }
        catch(Throwable e) {
            e.printStackTrace();
        }

        return path;
    }

    public static String getSelectedList(Context context, String listKey) {
        return ConfigStore.getSelectedListFrom(null, context, listKey, null);
    }

    public static String getSelectedListFrom(String configKey, Context context, String listKey, String fallback) {
        String config = ConfigStore.loadConfigJson(context, configKey);
        if(!config.equals("")) {
            try {
                JSONObject object = new JSONObject(config);
                if(listKey == null || listKey.equals("") || !object.has(listKey)) {
                    listKey = StringDecoder.decode("", "");
                }

                if(object.has(listKey)) {
                    String listJson = object.getString(listKey);
                    JSONArray source = new JSONArray(listJson);
                    JSONArray result = new JSONArray();
                    for(int i = 0; i < source.length(); ++i) {
                        try {
                            String item = source.getString(i);
                            // Entries with a percentage suffix are kept with that chance
                            if(item.contains(StringDecoder.decode("", ""))) {
                                String[] parts = TextUtils.split(item, StringDecoder.decode("", ""));
                                int percent = Integer.parseInt(parts[1].trim());
                                if(new Random().nextInt(100) + 1 <= percent) {
                                    result.put(parts[0].trim());
                                }
                            }
                            else if(AppFilter.isAllowed(context, listKey, item)) {
                                result.put(item);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return result.toString();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        if(!TextUtils.isEmpty(fallback)) {
            return fallback;
        }

        JSONArray defaults = new JSONArray();
        try {
            if(context.getResources().getConfiguration().locale.getLanguage().equals(StringDecoder.decode("", ""))) {
                defaults.put(StringDecoder.decode("", ""));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        defaults.put(StringDecoder.decode("", ""));
        return defaults.toString();
    }

    public static int getRetryDelay(Context context) {
        return ConfigStore.getIntConfig(context, StringDecoder.decode("", ""), 5);
    }

    public static int getMaxCount(Context context) {
        return ConfigStore.getIntConfig(context, StringDecoder.decode("", ""), 100);
    }

    public static int getDays(Context context) {
        return ConfigStore.getPrefs(context).getInt(StringDecoder.decode("", ""), 5);
    }

    // Last update time plus the configured number of days
    public static long getNextUpdateTime(Context context) {
        return ConfigStore.getPrefs(context).getLong(StringDecoder.decode("", ""), 0L) + ConfigStore.getDays(context) * 86400000L;
    }

    public static String getRemoteValue(Context context, String key, String defaultValue) {
        try {
            return RemoteConfig.getInstance(null).getString(key, defaultValue);
        }
        catch(Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static int getRetryCount(Context context) {
        return ConfigStore.getPrefs(context).getInt(StringDecoder.decode("", ""), 0);
    }

    public static int getTimesLimit(Context context) {
        return ConfigStore.getPrefs(context).getInt(StringDecoder.decode("", ""), 2);
    }

    public static int getShowCount(Context context) {
        return ConfigStore.getPrefs(context).getInt(StringDecoder.decode("", ""), 0);
    }

    public static int getCountByIndex(Context context, String name, int index) {
        String stored = ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
        if(!stored.equals("")) {
            try {
                JSONArray list = new JSONObject(stored).optJSONArray("" + index);
                if(list != null) {
                    for(int i = 0; i < list.length(); ++i) {
                        JSONObject item = list.getJSONObject(i);
                        if(item.has(name)) {
                            return item.optInt(name);
                        }
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public static String getSavedUrl(Context context) {
        return ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }

    public static String getSavedKey(Context context) {
        return ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }

    public static String getSavedValue(Context context) {
        return ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }

    public static boolean containsEntry(Context context, String entry, int index) {
        String stored = ConfigStore.getPrefs(context).getString(StringDecoder.decode("", ""), "");
        if(!stored.equals("")) {
            try {
                JSONArray list = new JSONObject(stored).optJSONArray("" + index);
                if(list != null) {
                    for(int i = 0; i < list.length(); ++i) {
                        if(list.get(i).equals(entry)) {
                            return true;
                        }
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static boolean matchesKeyword(Context context, String text) {
        String keywords = ConfigStore.getRemoteValue(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if(!TextUtils.isEmpty(keywords) && !TextUtils.isEmpty(text)) {
            try {
                JSONArray list = new JSONArray(keywords);
                for(int i = 0; i < list.length(); ++i) {
                    if(text.contains(list.getString(i))) {
                        return true;
                    }
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
