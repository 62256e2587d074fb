package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemFinder {
    public static AdRequestParams findItem(String tag, String key, ArrayList<AdRequestParams> adRequestParams) {
        Iterator<AdRequestParams> it = adRequestParams.iterator();
        while (it.hasNext()) {
            AdRequestParams params = it.next();
            if (params.getTag().equals(tag)) {
                if (TextUtils.isEmpty(key) && TextUtils.isEmpty(params.getKey())) {
                    return params;
                }
                // An entry keyed "n" matches any non-empty key.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(params.getKey()) && (key.equals(params.getKey()) || "n".equals(params.getKey()))) {
                    return params;
                }
            }
        }
        return null;
    }
}
