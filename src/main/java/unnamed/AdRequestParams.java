package unnamed;

import android.text.TextUtils;

public class AdRequestParams {
    private String tag;
    private AdConfig settings;
    private String key;

    public AdRequestParams(String tag, String key, AdConfig ad) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException(
                    StringDecryptor.decrypt("", ""));
        }
        this.tag = tag;
        this.settings = ad;
        this.key = key;
    }

    public AdConfig getSettings() {
        return settings;
    }

    public String getTag() {
        return tag;
    }

    public String getKey() {
        return key;
    }
}
