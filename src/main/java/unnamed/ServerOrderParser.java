package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ServerOrderParser {
    public static final ServerOrderParser instance = new ServerOrderParser();

    private ServerOrderParser() {
    }

    // Adds a request to the list for each known entry of the server order.
    private final void parseEntries(Context context, ArrayList<AdRequestParams> requestList, String serverOrder, RequestState adParam) {
        try {
            JSONArray jsonArray = new JSONArray(serverOrder);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                String string = jsonArray.getString(i);
                Intrinsics.c(string);
                if (x00.B(string, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addStandardRequest(requestList, new StandardAdUnit(context, x00.x(string, StringDecoder.decode("", ""), "", false, 4, null)), adParam, string);
                } else if (x00.B(string, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addSecondaryRequest(requestList, new SecondaryAdUnit(context, x00.x(string, StringDecoder.decode("", ""), "", false, 4, null)), adParam, string);
                } else if (x00.B(string, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addStandardVariantRequest(requestList, new StandardAdUnit(context, x00.x(string, StringDecoder.decode("", ""), "", false, 4, null)), adParam, string);
                } else if (x00.B(string, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addBasicRequest(requestList, new BasicAdUnit(context, x00.x(string, StringDecoder.decode("", ""), "", false, 4, null)), string);
                } else if (x00.B(string, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addSimpleRequest(requestList, new SimpleAdUnit(context, x00.x(string, StringDecoder.decode("", ""), "", false, 4, null)), string);
                } else if (x00.B(string, StringDecoder.decode("", ""), false, 2, null)) {
                    AdRequestAppender.addExtraRequest(requestList, new ExtraAdUnit(context, x00.x(string, StringDecoder.decode("", ""), "", false, 4, null)), string);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void parse(Context context, ArrayList<AdRequestParams> requestList, String serverOrder) {
        Intrinsics.f(context, "context");
        Intrinsics.f(requestList, "requestList");
        Intrinsics.f(serverOrder, "serverOrder");
        instance.parseEntries(context, requestList, serverOrder, null);
    }

    public static final void parseDefault(Context context, ArrayList<AdRequestParams> requestList, String serverOrder) {
        Intrinsics.f(context, "context");
        Intrinsics.f(requestList, "requestList");
        Intrinsics.f(serverOrder, "serverOrder");
        instance.parseEntries(context, requestList, serverOrder, null);
    }

    public static final void parseFallback(Context context, ArrayList<AdRequestParams> requestList, String serverOrder) {
        Intrinsics.f(context, "context");
        Intrinsics.f(requestList, "requestList");
        Intrinsics.f(serverOrder, "serverOrder");
        instance.parseEntries(context, requestList, serverOrder, null);
    }

    public static final void parseWithParam(Context context, ArrayList<AdRequestParams> requestList, String serverOrder, RequestState adParam) {
        Intrinsics.f(context, "context");
        Intrinsics.f(requestList, "requestList");
        Intrinsics.f(serverOrder, "serverOrder");
        Intrinsics.f(adParam, "adParam");
        instance.parseEntries(context, requestList, serverOrder, adParam);
    }
}
