package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * 广告管理器
 */
public class AdManager2 {

    private static AdManager2 instance;
    private AdListener2 listener;

    private SplashAd splashAd; // 开屏广告
    private AdLoader2 fullScreenLoader; // 全屏广告加载器

    private WeakReference<Activity> activityRef;
    private boolean loading = false; // 是否正在加载广告

    private Activity rememberActivity(Activity activity) {
        Activity currentActivity = (activityRef != null) ? activityRef.get() : null;
        if (activity != null && currentActivity != activity) {
            activityRef = new WeakReference<>(activity);
            return activity;
        }
        return currentActivity;
    }

    /**
     * 获取单例实例
     *
     * @return AdManager实例
     */
    public static synchronized AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }

        return instance;
    }

    /**
     * 释放广告资源
     *
     * @param activity Activity
     */
    public void release(Activity activity) {
        // 释放开屏广告资源
        if (splashAd != null) {
            splashAd.destroy(activity);
            splashAd = null;
        }

        // 释放全屏广告加载器资源
        if (fullScreenLoader != null) {
            fullScreenLoader.destroy(activity);
            fullScreenLoader = null;
        }

        listener = null;
    }

    /**
     * 暂停广告
     *
     * @param context Context
     */
    public void pause(Context context) {
        // 暂停开屏广告
        if (splashAd != null) {
            splashAd.onPause(context);
        }
    }

    /**
     * 加载广告
     *
     * @param activity Activity
     */
    public void loadAd(Activity activity) {
        LogUtils.d(StringDecoder.decode("", ""));
        rememberActivity(activity);

        // 如果正在加载，不重复加载
        if (loading) {
            return;
        }

        // 检查是否已经加载
        if (splashAd != null && splashAd.isReady()) return;

        if (fullScreenLoader != null && fullScreenLoader.isLoaded()) return;

        // 释放旧的广告资源
        release(activity);
        loading = true;

        // 加载配置并开始加载
        AdRequest2 request = new AdRequest2();

        String gpKey = EncodedConstants.flagK ? KeyUtils.getSummary(StringDecoder.decode("", "")) : null;
        if (StepUtils.isNotSpecialBuild())
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        request.addAll(AdConfigs.getShowConfigs(activity, gpKey));

        request.setCallback(new AdShowCallback() {
            @Override
            public void onAdLoaded(Context context, AdInfo info) {
                if (StepUtils.isNotSpecialBuild()) Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info);
                // 广告加载成功
                if (listener != null) {
                    listener.onAdLoaded();
                }
                loading = false;

                LogUtils.d(StringDecoder.decode("", ""));
            }

            @Override
            public void onAdClosed(Context context) {
                // 广告关闭
                if (listener != null) {
                    listener.onAdFinished();
                    listener.onAdClosed();
                }

                Activity currentActivity = rememberActivity(null);
                if (currentActivity != null) {
                    release(currentActivity);
                }
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
            }

            @Override
            public void onAdOpened(Context context) {

            }

            @Override
            public void onAdFailed(AdException error) {
                if (StepUtils.isNotSpecialBuild()) Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error);
                LogUtils.d(StringDecoder.decode("", "") + error);

                // 加载失败时改为加载全屏广告
                Activity currentActivity = rememberActivity(null);
                if (currentActivity != null) {
                    loadInterstitial(currentActivity);
                }
            }
        });

        splashAd = new SplashAd();
        splashAd.requestAd(activity, request);
    }

    /**
     * 恢复广告
     *
     * @param context Context
     */
    public void resume(Context context) {
        // 恢复开屏广告
        if (splashAd != null) {
            splashAd.onResume(context);
        }
    }

    /**
     * 设置广告监听器
     *
     * @param listener 监听器
     */
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    /**
     * 展示广告
     *
     * @param activity Activity
     * @return 是否展示成功
     */
    public boolean showAd(Activity activity) {
        if (activity == null) {
            return false;
        }

        final boolean[] flag = new boolean[]{false};

        // 优先显示开屏广告
        if (splashAd != null && splashAd.isReady()) {
            return splashAd.show(activity);
        }

        // 否则显示全屏广告
        if (fullScreenLoader != null) {
            fullScreenLoader.show(activity, new BaseAdManager.AdCallback() {
                @Override
                public void onResult(boolean b) {
                    flag[0] = b;
                }
            });
            return flag[0];
        }

        return false;
    }

    // 加载全屏广告（插页广告）
    private void loadInterstitial(Activity activity) {
        AdLoadCallback callback =  new AdLoadCallback() {
            @Override
            public void onAdLoaded(Context context, AdInfo info) {
                // 广告加载成功
                if (listener != null) {
                    listener.onAdLoaded();
                }
                loading = false;

                if (StepUtils.isNotSpecialBuild()) Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info);
            }

            @Override
            public void onAdClosed(Context context) {
                // 广告关闭
                if (listener != null) {
                    listener.onAdFinished();
                    listener.onAdClosed();
                }

                Activity currentActivity = rememberActivity(null);
                if (currentActivity != null) {
                    release(currentActivity);
                }
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {

            }

            @Override
            public void onAdFailed(AdException error) {
                // 广告加载失败
                if (StepUtils.isNotSpecialBuild()) Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error);
                loading = false;
            }
        };

        AdRequest2 request = new AdRequest2();

        String gpKey = EncodedConstants.flagK ? KeyUtils.getSummary(StringDecoder.decode("", "")) : null;
        if (StepUtils.isNotSpecialBuild()) Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        request.addAll(AdConfigs.getConfigs(activity, gpKey));

        request.setCallback(callback);

        fullScreenLoader = new AdLoader2();
        fullScreenLoader.load(activity, request);
    }
}
