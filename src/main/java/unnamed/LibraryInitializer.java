package unnamed;

import android.content.Context;

public class LibraryInitializer {
    public static final String consentReceiverName = ConsentReceiver.class.getName();
    public static final String interstitialAdapterName = InterstitialAdapter.class.getName();
    public static final String bannerAdapterName = BannerAdapter.class.getName();
    public static final String rewardedAdapterName = RewardedAdapter.class.getName();
    public static final String nativeAdapterName = MyTargetInterstitial.class.getName();
    public static final String appOpenAdapterName = RewardedAdAdapter.class.getName();

    private static boolean initialized = false;

    public static void initialize(Context context) {
        if (initialized)
            return;
        initialized = true;
    }
}
