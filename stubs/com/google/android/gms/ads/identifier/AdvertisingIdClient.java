// Stand-in for the advertising id client (not rebuilt): no advertising id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    /**
     * Gives an empty id and never throws, unlike the real client.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return "";
        }
    }
}
