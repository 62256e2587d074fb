package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemFinder {
    public static AdRequestParams findItem(String tag, String key, ArrayList<AdRequestParams> adRequestParams) {
        Iterator<AdRequestParams> it = adRequestParams.iterator();
        while (it.hasNext()) {
            AdRequestParams adRequestParams2 = it.next();
            if (adRequestParams2.getTag().equals(tag)) {
                if (TextUtils.isEmpty(key) && TextUtils.isEmpty(adRequestParams2.getKey())) {
                    return adRequestParams2;
                }
                // An entry keyed "n" matches any non-empty key.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(adRequestParams2.getKey()) && (key.equals(adRequestParams2.getKey()) || "n".equals(adRequestParams2.getKey()))) {
                    return adRequestParams2;
                }
            }
        }
        return null;
    }
}
