package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdRequestFactory {
    public static final AdRequestFactory INSTANCE;

    static {
        AdRequestFactory adRequestFactory = new AdRequestFactory();
        INSTANCE = adRequestFactory;
    }

    private AdRequestFactory() {
    }

    private final void buildRequests(Context context, ArrayList<AdRequestParams> arrayList, String jsonPayload, String placementId, RequestState requestState) {
        try {
            JSONArray list = new JSONArray(jsonPayload);
            int length = list.length();
            for (int index = 0; index < length; index++) {
                String value = list.getString(index);
                Preconditions.checkNotNull(value);
                if (StringUtils.startsWith(value, StringDecryptor.decrypt("", ""), false, 2, null)) {
                    BannerRequest bannerRequest = new BannerRequest(context, placementId, StringUtils.replace(value, StringDecryptor.decrypt("", ""), "", false, 4, null));
                    RequestRegistry.addBanner(arrayList, bannerRequest, requestState, value);
                } else if (StringUtils.startsWith(value, StringDecryptor.decrypt("", ""), false, 2, null)) {
                    InterstitialRequest interstitialRequest = new InterstitialRequest(context, placementId, StringUtils.replace(value, StringDecryptor.decrypt("", ""), "", false, 4, null));
                    RequestRegistry.addInterstitial(arrayList, interstitialRequest, requestState, value);
                } else if (StringUtils.startsWith(value, StringDecryptor.decrypt("", ""), false, 2, null)) {
                    SplashRequest splashRequest = new SplashRequest(context, placementId, StringUtils.replace(value, StringDecryptor.decrypt("", ""), "", false, 4, null));
                    RequestRegistry.addSplash(arrayList, splashRequest, requestState, value);
                } else if (StringUtils.startsWith(value, StringDecryptor.decrypt("", ""), false, 2, null)) {
                    NativeRequest nativeRequest = new NativeRequest(context, placementId, StringUtils.replace(value, StringDecryptor.decrypt("", ""), "", false, 4, null));
                    RequestRegistry.addNative(arrayList, nativeRequest, requestState, value);
                } else if (StringUtils.startsWith(value, StringDecryptor.decrypt("", ""), false, 2, null)) {
                    RewardRequest rewardRequest = new RewardRequest(context, placementId, StringUtils.replace(value, StringDecryptor.decrypt("", ""), "", false, 4, null));
                    RequestRegistry.addReward(arrayList, rewardRequest, requestState, value);
                } else if (StringUtils.startsWith(value, StringDecryptor.decrypt("", ""), false, 2, null)) {
                    OtherRequest otherRequest = new OtherRequest(context, placementId, StringUtils.replace(value, StringDecryptor.decrypt("", ""), "", false, 4, null));
                    RequestRegistry.addOther(arrayList, otherRequest, requestState, value);
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    public static final void requestBanner(Context context, ArrayList<AdRequestParams> requestList, String serverOrder,
                                           String appId, RequestState adParam) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(serverOrder, "serverOrder");
        Preconditions.checkNotNullParameter(appId, "appId");
        Preconditions.checkNotNullParameter(adParam, "adParam");
        INSTANCE.buildRequests(context, requestList, serverOrder, appId, adParam);
    }

    public static final void requestInterstitial(Context context, ArrayList<AdRequestParams> requestList, String serverOrder,
                                                 String appId, RequestState adParam) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(serverOrder, "serverOrder");
        Preconditions.checkNotNullParameter(appId, "appId");
        Preconditions.checkNotNullParameter(adParam, "adParam");
        INSTANCE.buildRequests(context, requestList, serverOrder, appId, adParam);
    }

    public static final void requestSplash(Context context, ArrayList<AdRequestParams> requestList, String serverOrder,
                                           String appId, RequestState adParam) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(serverOrder, "serverOrder");
        Preconditions.checkNotNullParameter(appId, "appId");
        Preconditions.checkNotNullParameter(adParam, "adParam");
        INSTANCE.buildRequests(context, requestList, serverOrder, appId, adParam);
    }

    public static final void requestReward(Context context, ArrayList<AdRequestParams> requestList, String serverOrder,
                                           String appId, RequestState adParam) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(serverOrder, "serverOrder");
        Preconditions.checkNotNullParameter(appId, "appId");
        Preconditions.checkNotNullParameter(adParam, "adParam");
        INSTANCE.buildRequests(context, requestList, serverOrder, appId, adParam);
    }
}
