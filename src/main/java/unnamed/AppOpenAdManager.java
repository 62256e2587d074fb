package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager extends BaseAdManager {
    public static final String flagKey = StringDecryptor.decrypt("", "");
    public static final String valueKey = StringDecryptor.decrypt("", "");
    public static final String enabledKey = StringDecryptor.decrypt("", "");

    private final String tag = StringDecryptor.decrypt("", "");

    private String adUnitId = "";
    private long loadTime = -1L;
    private boolean secondFlag;

    private boolean enabledFlag;
    private String storedValue;

    private AdEvents.AdCallback listener;
    private AdConfig config;
    private AppOpenAd appOpenAd;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private FullScreenContentCallback fullScreenCallback;

    private boolean connected;

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion(null);

    public static final AdEvents.AdCallback getListener(AppOpenAdManager manager) {
        return manager.listener;
    }

    public static final String getTag(AppOpenAdManager manager) {
        return manager.tag;
    }

    private static void postShow(Activity activity,
                                 AppOpenAdManager manager,
                                 AdEvents.AdCallback listener,
                                 boolean enabled) {
        activity.runOnUiThread(() -> showOnUi(enabled, manager, activity, listener));
    }

    private static void showOnUi(boolean enabled,
                                 AppOpenAdManager manager,
                                 Activity activity,
                                 AdEvents.AdCallback listener) {
        if (enabled) {
            AdConfig cfg = manager.config;
            if (cfg == null) {
                NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                cfg = null;
            }
            manager.loadAd(activity, cfg);
        } else {
            listener.onAdFailed(activity,
                    new AdFailure(manager.tag + StringDecryptor.decrypt("", "")));
        }
    }

    private void loadAd(Activity activity, AdConfig adConfig) {
        Context appContext = activity.getApplicationContext();

        if (enabledFlag) AdAnalytics.beforeLoad();

        try {
            String unitId = adConfig.getAdUnitId();

            if (DebugConfig.debugEnabled) {
                String tagTemp = StringDecryptor.decrypt("", "");
                Log.e(tagTemp, tag + StringDecryptor.decrypt("", "") + unitId);
            }

            adUnitId = unitId;

            AdRequest.Builder builder = new AdRequest.Builder();

            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    NullChecks.checkNotNullParameter(ad, StringDecryptor.decrypt("", ""));
                    Object lock = AppOpenAdManager.this.lock;
                    NullChecks.checkNotNullExpressionValue(lock, StringDecryptor.decrypt("", ""));
                    AppOpenAdManager manager = AppOpenAdManager.this;
                    Context app = appContext;

                    synchronized (lock) {
                        if (Build.VERSION.SDK_INT >= 35) {
                            ad.setImmersiveMode(true);
                        }

                        manager.setAd(ad);
                        manager.setLoadTime(System.currentTimeMillis());

                        AdEvents.AdCallback cb = AppOpenAdManager.getListener(manager);
                        if (cb == null) {
                            NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                            cb = null;
                        }
                        if (cb != null) {
                            cb.onAdLoaded(app, null, manager.buildAdInfo());
                        }

                        AppOpenAd localAd = manager.getAd();
                        if (localAd != null) {
                            localAd.setOnPaidEventListener(value ->
                                    onPaidEvent(app, manager, value));
                        }

                        AdLogger.getInstance().log(app, AppOpenAdManager.getTag(manager) + StringDecryptor.decrypt("", ""));
                        UnitValue u = UnitValue.INSTANCE;
                    }
                }

                private static void onPaidEvent(Context app,
                                                AppOpenAdManager manager,
                                                AdValue adValue) {
                    NullChecks.checkNotNullParameter(adValue, StringDecryptor.decrypt("", ""));
                    String adSourceUnit = manager.getAdUnitId();
                    AppOpenAd ad = manager.getAd();
                    String mediation = null;
                    if (ad != null) {
                        ResponseInfo info = ad.getResponseInfo();
                        if (info != null) {
                            mediation = info.a();
                        }
                    }
                    AdAnalytics.logPaidEvent(app, adValue, adSourceUnit, mediation,
                            AppOpenAdManager.getTag(manager), manager.getStoredValue());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError err) {
                    NullChecks.checkNotNullParameter(err, StringDecryptor.decrypt("", ""));
                    Object lock = AppOpenAdManager.this.lock;
                    NullChecks.checkNotNullExpressionValue(lock, StringDecryptor.decrypt("", ""));
                    AppOpenAdManager manager = AppOpenAdManager.this;
                    Context app = appContext;

                    synchronized (lock) {
                        manager.setAd(null);

                        AdEvents.AdCallback cb = AppOpenAdManager.getListener(manager);
                        if (cb == null) {
                            NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                            cb = null;
                        }
                        if (cb != null) {
                            cb.onAdFailed(app, new AdFailure(
                                    AppOpenAdManager.getTag(manager)
                                            + StringDecryptor.decrypt("", "")
                                            + err.c()
                            ));
                        }

                        AdLogger.getInstance().log(app, AppOpenAdManager.getTag(manager) + StringDecryptor.decrypt("", "") + err.c());
                        UnitValue u = UnitValue.INSTANCE;
                    }
                }
            };

            connected = DebugConfig.isDebugDevice(appContext) || AdDisplayTracker.isEnabled(appContext);
            AdAnalytics.setLoadFlag(appContext, connected);

            AdRequest req = builder.build();

            AppOpenAd.AppOpenAdLoadCallback cb = loadCallback;
            NullChecks.checkNotNull(cb);

            AppOpenAd.load(appContext, unitId, req, cb);

        } catch (Throwable err) {
            AdEvents.AdCallback cb = listener;
            if (cb == null) {
                NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                cb = null;
            }
            cb.onAdFailed(appContext, new AdFailure(tag + StringDecryptor.decrypt("", "")));
            AdLogger.getInstance().logError(appContext, err);
        }
    }

    public final void setAd(AppOpenAd ad) { appOpenAd = ad; }
    public final void setLoadTime(long ms) { loadTime = ms; }

    @Override
    public void release(Activity activity) {
        Context app = null;
        try {
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(null);
            }
            appOpenAd = null;
            loadCallback = null;
            fullScreenCallback = null;

            AdLogger logger = AdLogger.getInstance();
            Context c = activity != null ? activity.getApplicationContext() : null;
            logger.log(c, tag + StringDecryptor.decrypt("", ""));
        } catch (Throwable t) {
            AdLogger logger = AdLogger.getInstance();
            Context c = activity != null ? activity.getApplicationContext() : null;
            logger.logError(c, t);
        }
    }

    @Override
    public String describe() {
        return tag + "@" + formatId(adUnitId);
    }

    @Override
    public void start(Activity activity,
                      AdRequestParams params,
                      AdEvents.AdCallback listener) {
        AdLogger.getInstance().log(activity, tag + StringDecryptor.decrypt("", ""));

        if (activity == null || params == null || params.getConfig() == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException(
                        tag + StringDecryptor.decrypt("", ""));
            }
            listener.onAdFailed(activity, new AdFailure(tag + StringDecryptor.decrypt("", "")));
            return;
        }

        this.listener = listener;
        this.config = params.getConfig();

        AdConfig adConfig = config;
        if (adConfig == null) {
            NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
            adConfig = null;
        }

        if (adConfig.getExtras() != null) {
            AdConfig c1 = config;
            if (c1 == null) {
                NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                c1 = null;
            }
            enabledFlag = c1.getExtras().getBoolean(flagKey);

            AdConfig c2 = config;
            if (c2 == null) {
                NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                c2 = null;
            }
            storedValue = c2.getExtras().getString(valueKey, "");

            AdConfig c3 = config;
            if (c3 == null) {
                NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                c3 = null;
            }
            secondFlag = c3.getExtras().getBoolean(enabledKey);
        }

        if (enabledFlag) {
            AdsInitializer.configureAds();
        }

        AppOpenAdManager manager = this;

        AdAnalytics.initialize(activity, secondFlag, value ->
                postShow(activity, manager, listener, value));
    }

    @Override
    public boolean isReady() {
        // A loaded ad is discarded once it is older than four hours.
        long elapsed = System.currentTimeMillis() - loadTime;
        long hour = 3600000L;
        long limit = 4 * hour;
        if (elapsed > limit) {
            appOpenAd = null;
            return false;
        }
        return appOpenAd != null;
    }

    @Override
    public void show(Activity activity, BaseAdManager.AdCallback callback) {
        if (activity == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt("", ""));
        }

        if (isReady()) {
            FullScreenContentCallback fsw = fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AdLogger.getInstance().log(activity, AppOpenAdManager.getTag(AppOpenAdManager.this) + StringDecryptor.decrypt("", ""));
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdEvents.AdCallback cb = AppOpenAdManager.getListener(AppOpenAdManager.this);
                    if (cb == null) {
                        NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                        cb = null;
                    }
                    cb.onAdClicked(activity, AppOpenAdManager.this.buildAdInfo());
                    AdLogger.getInstance().log(activity, AppOpenAdManager.getTag(AppOpenAdManager.this) + StringDecryptor.decrypt("", ""));
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if (!AppOpenAdManager.this.isConnected()) {
                        AdDisplayTracker.getInstance().onDismiss(activity);
                    }

                    AdLogger.getInstance().log(activity, StringDecryptor.decrypt("", ""));
                    AdEvents.AdCallback cb = AppOpenAdManager.getListener(AppOpenAdManager.this);
                    if (cb == null) {
                        NullChecks.throwUninitializedPropertyAccessException(StringDecryptor.decrypt("", ""));
                        cb = null;
                    }
                    cb.onAdClosed(activity);
                    AppOpenAd ad = AppOpenAdManager.this.getAd();
                    if (ad != null) {
                        ad.setFullScreenContentCallback(null);
                    }
                    AppOpenAdManager.this.setAd(null);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError err) {
                    NullChecks.checkNotNullParameter(err, StringDecryptor.decrypt("", ""));
                    Object lock = AppOpenAdManager.this.lock;
                    NullChecks.checkNotNullExpressionValue(lock, StringDecryptor.decrypt("", ""));
                    AppOpenAdManager manager = AppOpenAdManager.this;
                    Activity act = activity;
                    BaseAdManager.AdCallback cb = callback;

                    synchronized (lock) {
                        AppOpenAd ad = manager.getAd();
                        if (ad != null) {
                            ad.setFullScreenContentCallback(null);
                        }
                        manager.setAd(null);
                        if (!manager.isConnected()) {
                            AdDisplayTracker.getInstance().onDismiss(act);
                        }
                        AdLogger.getInstance().log(act, StringDecryptor.decrypt("", "") + err.c());
                        if (cb != null) {
                            cb.onResult(false);
                            UnitValue u = UnitValue.INSTANCE;
                        }
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Object lock = AppOpenAdManager.this.lock;
                    NullChecks.checkNotNullExpressionValue(lock, StringDecryptor.decrypt("", ""));
                    Activity act = activity;
                    AppOpenAdManager manager = AppOpenAdManager.this;
                    BaseAdManager.AdCallback cb = callback;

                    synchronized (lock) {
                        AdLogger.getInstance().log(act, AppOpenAdManager.getTag(manager) + StringDecryptor.decrypt("", ""));
                        if (cb != null) {
                            cb.onResult(true);
                            UnitValue u = UnitValue.INSTANCE;
                        }
                    }
                }
            };

            AppOpenAd localAd = appOpenAd;
            if (localAd != null) {
                localAd.setFullScreenContentCallback(fsw);
            }

            if (!connected) {
                AdDisplayTracker.getInstance().onShow(activity);
            }

            AppOpenAd currentAd = appOpenAd;
            if (currentAd != null) {
                currentAd.show(activity);
            }
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    public AdInfo buildAdInfo() {
        return new AdInfo(
                StringDecryptor.decrypt("", ""),
                StringDecryptor.decrypt("", ""),
                adUnitId,
                null
        );
    }

    public final AppOpenAd getAd() { return appOpenAd; }
    public final String getStoredValue() { return storedValue; }
    public final String getAdUnitId() { return adUnitId; }
    public final boolean isConnected() { return connected; }
}
