package unnamed;

import android.content.Context;

/** Ad mediation configuration read from remote config. */
public class AdConfigs {

    public static Object load(Context context) {
        return null;
    }
}
