package unnamed;


import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityContract<String[], Map<String, Boolean>> {
    public static final RequestMultiplePermissions.Companion Companion = new RequestMultiplePermissions.Companion((CompanionArgs) null);

    @Override
    public Intent createIntent(Context context, String[] input) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(input, "input");
        return Companion.createIntent(input);
    }

    @Override
    public ActivityContract.Result<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(input, "input");
        if (input.length == 0) {
            return new ActivityContract.Result<>(MapTools.emptyMap());
        }
        ActivityContract.Result result;
        for (String permission : input) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                result = null;
                return result;
            }
        }
        // every permission is already granted
        int capacity = MapUtil.coerceAtLeast(MapTools.mapCapacity(input.length), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (String permission : input) {
            ValuePair pair = PairUtils.to(permission, Boolean.TRUE);
            map.put(pair.getFirst(), pair.getSecond());
        }
        result = new ActivityContract.Result<>(map);
        return result;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        if (resultCode != -1) {
            return MapTools.emptyMap();
        } else if (intent == null) {
            return MapTools.emptyMap();
        } else {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                Collection<Boolean> grants = new ArrayList<>(grantResults.length);
                for (int grantResult : grantResults) {
                    grants.add(grantResult == 0);
                }
                return MapTools.toMap(CollectionUtils.zip(ArrayUtils.asList(permissions), grants));
            } else {
                return MapTools.emptyMap();
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Intent createIntent(String[] input) {
            Preconditions.checkNotNullParameter(input, "input");
            Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            Preconditions.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
            return intent;
        }

        public Companion(CompanionArgs marker) {
            this();
        }
    }
}
