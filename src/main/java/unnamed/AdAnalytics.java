package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdAnalytics {
    public static final String analyticsKeyA = StringDecoder.a("", "");
    public static final String analyticsKeyB = StringDecoder.a("", "");
    public static final String analyticsKeyC = StringDecoder.a("", "");
    public static final String analyticsKeyD = StringDecoder.a("", "");
    public static final String analyticsKeyE = StringDecoder.a("", "");
    public static final String fragmentClassName = BannerAdProvider.class.getName();
    public static final String consentClassName = NativeAdProvider.class.getName();
    public static final String reportClassName = OpenAppAd.class.getName();
    public static final String cacheClassName = InterstitialAdManager.class.getName();
    public static final String serviceClassName = RewardedAd2.class.getName();
    public static final String providerClassName = AppOpenAdManager2.class.getName();
    private static HashMap<String, AdFormat> adFormats;
    private static boolean initializing;
    private static boolean initialized;
    private static ArrayList<ResultCallback> pendingCallbacks;
    private static int analyticsState;

    static {
        initializing = false;
        initialized = false;
        pendingCallbacks = new ArrayList<>();
        analyticsState = -1;
    }

    private static synchronized void queueCallback(Context context, ResultCallback callback) {
        if (pendingCallbacks != null) {
            // Keep at most five waiting callbacks; the oldest one is failed.
            if (pendingCallbacks.size() >= 5) {
                pendingCallbacks.get(0).a(false);
                pendingCallbacks.remove(0);
            }

            pendingCallbacks.add(callback);
        }

    }

    public static void initialize(final Context context, boolean checkDisabled, ResultCallback callback) {
        if ((checkDisabled && !DebugConfig.f(context) || initialized) && callback != null) {
            callback.a(true);
        } else {
            if (!initializing) {
                initializing = true;
                queueCallback(context, callback);

                try {
                    MobileAds.initialize(context, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            initializing = false;
                            initialized = true;
                            notifyCallbacks(context, true);
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                    initializing = false;
                    notifyCallbacks(context, false);
                }
                return;
            }

            queueCallback(context, callback);
        }

    }

    static boolean hasAdFormat(Context context, String placement) {
        try {
            if (adFormats != null) {
                for (String format : adFormats.keySet()) {
                    if (format.equals(placement)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            AdLogger.a().c(context, e);
        }

        return false;
    }

    private static synchronized void notifyCallbacks(Context context, boolean success) {
        try {
            if (pendingCallbacks != null) {
                for (ResultCallback callback : pendingCallbacks) {
                    if (callback != null) {
                        callback.a(success);
                    }
                }

                pendingCallbacks.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void reportAdRevenue(Context context, AdValue value, String source, String requestId, String networkName, String placement) {
        try {
            if (analyticsState == -1) {
                if (TextUtils.isEmpty(placement)) {
                    analyticsState = ConfigStore.i(context, StringDecoder.a("", ""), 0);
                } else {
                    analyticsState = ConfigStore.j(context, placement, StringDecoder.a("", ""), 0);
                }
            }

            if (analyticsState == 0) {
                Bundle bundle = new Bundle();
                bundle.putDouble(StringDecoder.a("", ""), (double) value.b() / 1000000.0);
                bundle.putString(StringDecoder.a("", ""), StringDecoder.a("", ""));
                bundle.putString(StringDecoder.a("", ""), source);
                bundle.putString(StringDecoder.a("", ""), networkName);
                bundle.putString(StringDecoder.a("", ""), String.valueOf(value.a()));
                bundle.putString(StringDecoder.a("", ""), requestId);
                FirebaseAnalytics.getInstance(context).logEvent(StringDecoder.a("", ""), bundle);
                if (DebugConfig.b) {
                    FirebaseAnalytics.getInstance(context).logEvent(StringDecoder.a("", ""), bundle);
                }

                EventLogger2.a(context, bundle);
                DebugConfig.i(context, bundle);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void setAppMuted(Context context, boolean mute) {
        try {
            AdLogger.a().b(context, StringDecoder.a("", "") + mute);
            if (initialized) {
                MobileAds.e(mute);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void applyRequestConfiguration() {
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.c(1);
        builder.setMaxAdContentRating(StringDecoder.a("", ""));
        List<String> list = new ArrayList<>();
        builder.setTestDeviceIds(list);
        RequestConfiguration configuration = builder.build();
        MobileAds.setRequestConfiguration(configuration);
    }
}
