package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

public class AppRatingHelper {
    public static String MARKET_PACKAGE = "com.android.vending";
    AppRatingConfig config = null;

    public AppRatingHelper(Context context, boolean debug, boolean debugAds) {
        config = new AppRatingConfig();
        config.rtlLanguage = isRtlLanguage(context);
        config.rtlSupported = supportsRtl(context);
        config.debug = debug;
        config.debugAds = debugAds;
        config.storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        config.storePackage = MARKET_PACKAGE;
        config.title = context.getResources().getString(RatingStringIds.ratingTitle);
    }

    public static void openStore(Context ctx, AppRatingConfig config) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.storeUrl));
            if (!TextUtils.isEmpty(config.storePackage)) {
                intent.setPackage(config.storePackage);
             }
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.storeUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private boolean isRtlLanguage(Context ctx) {
        try {
            String myLang = ctx.getResources().getConfiguration().locale.getLanguage().toLowerCase();
            return myLang.equals("ar") || myLang.equals("iw") || myLang.equals("fa") || myLang.equals("ur");
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean supportsRtl(Context ctx) {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
    }

    public void showRatingDialog(Context context,
                                 AdEventListener listener) {
        RatingDialogBuilder builder = new RatingDialogBuilder();
        builder.show(context, config,listener);
    }
}
