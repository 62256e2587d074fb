package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdOrderParser {

    public static final AdOrderParser instance = new AdOrderParser();

    private AdOrderParser() {
    }

    public static final void requestAds(Context context, ArrayList<AdRequestParams> requestList, String serverOrder, RequestState adParam) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(serverOrder, "serverOrder");
        Preconditions.checkNotNullParameter(adParam, "adParam");
        instance.buildRequests(context, requestList, serverOrder, adParam, null);
    }

    public static final void requestAdsWithKey(Context context, ArrayList<AdRequestParams> requestList, String serverOrder, ServerKey serverKey, RequestState adParam) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(serverOrder, "serverOrder");
        Preconditions.checkNotNullParameter(serverKey, "serverKey");
        Preconditions.checkNotNullParameter(adParam, "adParam");
        instance.buildRequests(context, requestList, serverOrder, adParam, serverKey);
    }

    public static final void requestAdsFromOrder(Context context, ArrayList<AdRequestParams> requestList, String serverOrder, RequestState adParam) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(serverOrder, "serverOrder");
        Preconditions.checkNotNullParameter(adParam, "adParam");
        instance.buildRequests(context, requestList, serverOrder, adParam, null);
    }

    public static final void requestAdsForOrder(Context context, ArrayList<AdRequestParams> requestList, String serverOrder, RequestState adParam) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(serverOrder, "serverOrder");
        Preconditions.checkNotNullParameter(adParam, "adParam");
        instance.buildRequests(context, requestList, serverOrder, adParam, null);
    }

    private final void buildRequests(Context context, ArrayList<AdRequestParams> requestList, String serverOrder, RequestState adParam, ServerKey serverKey) {
        try {
            JSONArray jsonArray = new JSONArray(serverOrder);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                String item = jsonArray.getString(i);
                Preconditions.checkNotNull(item);
                if (StringUtils.startsWith(item, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addNetworkSource(requestList, new NetworkAdSource(context, StringUtils.replace(item, StringDecoder.decode("", ""), "", false, 4, null)), item, adParam);
                } else if (StringUtils.startsWith(item, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addKeyedSource(requestList, new KeyedAdSource(context, StringUtils.replace(item, StringDecoder.decode("", ""), "", false, 4, null)), item, serverKey, adParam);
                } else if (StringUtils.startsWith(item, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addOrderedSource(requestList, new OrderedAdSource(context, StringUtils.replace(item, StringDecoder.decode("", ""), "", false, 4, null)), item, adParam);
                } else if (StringUtils.startsWith(item, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addListedSource(requestList, new ListedAdSource(context, StringUtils.replace(item, StringDecoder.decode("", ""), "", false, 4, null)), item, adParam);
                } else if (StringUtils.startsWith(item, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addSharedSource(requestList, new SharedAdSource(context, StringUtils.replace(item, StringDecoder.decode("", ""), "", false, 4, null)), item, adParam);
                } else if (StringUtils.startsWith(item, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addSharedSourceVariant(requestList, new SharedAdSource(context, StringUtils.replace(item, StringDecoder.decode("", ""), "", false, 4, null)), item, adParam);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
