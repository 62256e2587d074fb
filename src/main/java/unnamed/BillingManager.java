package unnamed;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.Context;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import walking.weightloss.walk.tracker.R;

public class BillingManager implements WeakHandler.Callback {
    private final static String TAG = StringDecoder.decode("", "");
    private final static String TAG_PURCHASE = StringDecoder.decode("", "");
    private final static String TAG_SETUP = StringDecoder.decode("", "");
    private final static String TAG_ADS = StringDecoder.decode("", "");
    private final int MSG_PURCHASE = 1;
    private final int MSG_IAP = 2;
    private final int MSG_IAP_RESTORE = 3;
    private final int MSG_IAP_REFRESH = 4;
    private Context context;
    private WeakReference<Activity> activityRef;
    private String sku;
    private WeakHandler<BillingManager> handler;
    private StateListener listener;
    private Inventory iventory;
    private List<String> ownedList;
    private boolean isSupported(String sku) {
        for (int i = 0; i < BillingConfig.skus.length; i++) {
            if (BillingConfig.skus[i].equals(sku)) {
                return true;
            }
        }
        return false;
    }
    final String encodedBlob = StringDecoder.decode("","");
    private static void saveAppInstanceId(Context context, Task<String> task) {
        if (task.isSuccessful()) {
            String appInstanceId = "";
            if (task.getResult() != null) {
                appInstanceId = task.getResult();
            }
            StepUtils.putStringPref(context, StringDecoder.decode("", ""), appInstanceId);
            if (StepUtils.isNotSpecialBuild()) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + appInstanceId);
            }
        }
    }
    public BillingManager(Activity activity) {
        context = activity.getApplicationContext();
        updateActivityRef(activity);
        init();
    }
    private void showDialogOnUi(Activity activity) {
        showPurchaseDialog(activity);
    }
    private void showDialogOnResume(Activity activity) {
        showPurchaseDialog(activity);
    }
    private void showDialogOnError(Activity activity) {
        showPurchaseDialog(activity);
    }
    private void logDebug(String msg) {
        if (StepUtils.isNotSpecialBuild()) {
            if (!TextUtils.isEmpty(msg)) {
                Log.d(TAG, msg);
            }
        }
    }
    private void logError(String msg) {
        if (StepUtils.isNotSpecialBuild()) {
            if (!TextUtils.isEmpty(msg)) {
                Log.e(TAG, msg);
            }
        }
    }
    private void syncOwnedSkus() {
        if (iventory == null) {
            RemoteLogger.getInstance().log(context, StringDecoder.decode("", ""));
            return;
        }
        for (int i = 0; i < BillingConfig.skus.length; i++) {
            String sku = BillingConfig.skus[i];
            ProductDetails skuDetails = iventory.getProductDetails(sku);
            if (skuDetails == null) {
                RemoteLogger.getInstance().log(context, StringDecoder.decode("", "") + sku + StringDecoder.decode("", ""));
                continue;
            }
            String type = skuDetails.getProductType();
            if (!type.equals(StringDecoder.decode("", ""))) {
                continue;
            }
            List<ProductDetails.SubscriptionOfferDetails> list = skuDetails.getSubscriptionOfferDetails();
            if (list == null || list.size() <= 0) {
                continue;
            }
            for (ProductDetails.SubscriptionOfferDetails pricingPhase : list) {
                List<ProductDetails.PricingPhase> pricingList = pricingPhase.getPricingPhases().getPricingPhaseList();
                if(pricingPhase.getOfferTags().size()!=1 || pricingList.size()!=1) {
                    continue;
                }
                logDebug(StringDecoder.decode("", ""));
                String offerId=pricingPhase.getOfferTags().get(0);
                ProductDetails.PricingPhase pricing = pricingList.get(0);
                String price = pricing.getFormattedPrice();
                long ofMicros = pricing.getPriceAmountMicros();
                RemoteLogger.getInstance().log(context, StringDecoder.decode("", "") + sku + StringDecoder.decode("", "") + price);
                if (sku.equals(StringDecoder.decode("",""))) {
                    Prefs.getInstance(context).putString(StringDecoder.decode("", ""), price);
                    Prefs.getInstance(context).putLong(StringDecoder.decode("", ""), ofMicros);
                    continue;
                }
                if (sku.equals(StringDecoder.decode("",""))) {
                    Prefs.getInstance(context).putString(StringDecoder.decode("", ""), price);
                    Prefs.getInstance(context).putLong(StringDecoder.decode("", ""), ofMicros);
                    continue;
                }
            }
        }
    }
    public static void saveStatus(Context context, int status) {
        Prefs.getInstance(context).putInt(StringDecoder.decode("", ""), status);
        AdChecker.getInstance(context).updateStatus(status);
    }
    public static void fetchAdvertisingId(final Context context) {
        try {
            FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(task -> saveAppInstanceId(context, task));
            String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            StepUtils.putStringPref(context, StringDecoder.decode("", ""), advertisingId);
            if (StepUtils.isNotSpecialBuild()) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + advertisingId);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private Activity updateActivityRef(Activity activity) {
        Activity oldActivity = null;
        if (activityRef != null) {
            oldActivity = activityRef.get();
        }
        if (activity != null && oldActivity != activity) {
            activityRef = new WeakReference<>(activity);
            return activity;
        }
        return oldActivity;
    }
    private void startPurchase(ProductDetails skuDetails) {
        if (skuDetails == null) {
            MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", ""));
            return;
        }
        Activity activity = updateActivityRef(null);
        if (activity == null) {
            MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", ""));
            logDebug(StringDecoder.decode("", ""));
            return;
        }
        if (TextUtils.isEmpty(sku)) {
            MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", ""));
            logDebug(StringDecoder.decode("", ""));
            RemoteLogger.getInstance().log(context, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        if (!isSupported(sku)) {
            MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", ""));
            logDebug(StringDecoder.decode("", ""));
            RemoteLogger.getInstance().log(context, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        try {
            logDebug(StringDecoder.decode("", "") + skuDetails.toString());
            List<ProductDetails.SubscriptionOfferDetails> list = skuDetails.getSubscriptionOfferDetails();
            String pricingPhases = (list != null && list.size() > 0) ? list.get(0).getOfferToken() : "";
            ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setOfferToken(pricingPhases).setProductDetails(skuDetails).build());
            String obfuscatedProfileId = StepUtils.getStringPref(activity, StringDecoder.decode("", ""));
            String obfuscatedAccountId = StepUtils.getStringPref(activity, StringDecoder.decode("", ""));
            if (StepUtils.isNotSpecialBuild()) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + obfuscatedAccountId + StringDecoder.decode("", "") + obfuscatedProfileId);
            }
            PurchaseManager.getInstance().launchBillingFlow(activity, productDetailsParamsList, null, new PurchaseListener() {
                @Override
                public void onPurchases(final List<Purchase> purchases) {
                    logDebug(StringDecoder.decode("", ""));
                    int code = PurchaseCodes.getStatus(skuDetails.getProductId());
                    boolean verified = false;
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (purchase != null && SignatureVerifier.verify(StringDecoder.decode("",
                                    ""), purchase.getOriginalJson(), purchase.getSignature())) {
                                verified = true;
                                break;
                            }
                        }
                    }
                    MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
                    AnalyticsHelper.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
                    if (code != -1 && verified) {
                        logDebug(StringDecoder.decode("", "") + code);
                        MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        RemoteLogger.getInstance().log(context, StringDecoder.decode("", "") + code);
                        saveStatus(context, code);
                        if (listener != null) {
                            listener.onInstalled();
                        }
                    } else {
                        MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        RemoteLogger.getInstance().log(context, StringDecoder.decode("", ""));
                        logDebug(StringDecoder.decode("", ""));
                    }
                }
                @Override
                public void onFlowError(String code) {
                    MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    logError(StringDecoder.decode("", "") + code);
                }

                @Override
                public void onError(final String code) {
                    logError(StringDecoder.decode("", "") + code);
                    Activity current = updateActivityRef(null);
                    if (current == null || current.isFinishing() || current.isDestroyed()) {
                        // do nothing
                    } else {
                        if (!TextUtils.isEmpty(code) && code.contains(StringDecoder.decode("", ""))) {
                            MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        } else if (!TextUtils.isEmpty(code) && code.contains(StringDecoder.decode("", ""))) {
                            MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        } else {
                            MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
                            current.runOnUiThread(() -> restorePurchaseDialog(current));
                        }
                    }
                    if (listener != null) {
                        listener.onRefreshed();
                    }
                }
                private void restorePurchaseDialog(Activity activity) {
                    showPurchaseDialog(activity);
                }
            }, obfuscatedProfileId, obfuscatedAccountId);
        } catch (Exception e) {
            logError(StringDecoder.decode("", "") + e.getMessage());
            MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", "") + e.toString());
            RemoteLogger.getInstance().log(context, StringDecoder.decode("", "") + e.toString());
            e.printStackTrace();
            if (listener != null) {
                listener.onRefreshed();
            }
            Activity current = updateActivityRef(null);
            if (current != null && !current.isFinishing() && !current.isDestroyed()) {
                current.runOnUiThread(() -> showDialogOnUi(activity));
            }
        }
    }
    private void queryPurchases() {
        final ProductDetails[] details = {null};
        String type = PurchaseCodes.getProductType(sku);
        Log.i(TAG, StringDecoder.decode("", "") + sku);
        PurchaseManager.getInstance().querySkuDetails(context, sku, type, new ProductListener() {
            @Override
            public void onProductDetailsLoaded(List<ProductDetails> list) {
                MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (list != null && list.size() > 0) {
                    details[0] = list.get(0);
                    logDebug(StringDecoder.decode("", ""));
                    startPurchase(details[0]);
                } else {
                    logError(StringDecoder.decode("", ""));
                }
            }
            @Override
            public void onQueryFailed(String msg) {
                MessageHelper.sendEvent(context, StringDecoder.decode("", ""), msg);
                logError(StringDecoder.decode("", "") + msg);
                Activity activity = updateActivityRef(null);
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    // do nothing
                } else {
                    activity.runOnUiThread(() -> restorePurchaseDialog(activity));
                }
            }
            @Override
            public void onBillingError(String error) {
                MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                logError(StringDecoder.decode("", "") + error);
                RemoteLogger.getInstance().log(context, StringDecoder.decode("", ""));
            }
            private void restorePurchaseDialog(Activity activity) {
                showPurchaseDialog(activity);
            }
        });
    }
    public static long getThresholdA(Context context) {
        long threshold = Prefs.getInstance(context).getLong(StringDecoder.decode("", ""), 0L);
        if (threshold == 0L) {
            threshold = 6990000L;
        }
        return threshold;
    }
    public static String getCachedStringA(Context context) {
        String cached = Prefs.getInstance(context).getString(StringDecoder.decode("", ""), "");
        if (TextUtils.isEmpty(cached)) {
            cached = StringDecoder.decode("", "");
        }
        return cached;
    }
    public static long getThresholdB(Context context) {
        long threshold = Prefs.getInstance(context).getLong(StringDecoder.decode("", ""), 0L);
        if (threshold == 0L) {
            threshold = 19990000L;
        }
        return threshold;
    }
    public static String getCachedStringB(Context context) {
        String cached = Prefs.getInstance(context).getString(StringDecoder.decode("", ""), "");
        if (TextUtils.isEmpty(cached)) {
            cached = StringDecoder.decode("", "");
        }
        return cached;
    }
    public static String getDiscountPercent(Context context) {
        long priceCurrent = getThresholdB(context);
        // percentage of twelve times threshold A that threshold B saves
        long priceOrigin = getThresholdA(context) * 12L;
        BigDecimal bigDecimal = new BigDecimal((priceOrigin - priceCurrent) * 100.0 / priceOrigin);
        bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        LogUtils.d(StringDecoder.decode("", "") + bigDecimal.toPlainString());
        return bigDecimal.toPlainString() + StringDecoder.decode("", "");
    }
    private void init() {
        MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        handler = new WeakHandler<>(this);
        try {
            connectBillingAsync(true, BillingConfig.getSkuList(), BillingConfig.getSkuList());
        } catch (Exception e) {
            MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", "") + e.toString());
            logError(StringDecoder.decode("", ""));
            RemoteLogger.getInstance().log(context, StringDecoder.decode("", "") + e.toString());
        }
    }
    public void onResume() {
        Activity activity = updateActivityRef(null);
        if (activity != null) {
            if (activity.isFinishing()) {
                if (handler != null) {
                    if (handler.hasMessages(MSG_PURCHASE)) {
                        handleInstallResult();
                    }
                }
            }
        }
    }
    public void handleInstallResult() {
        if (iventory == null) {
            logError(StringDecoder.decode("", ""));
            return;
        }
        boolean isHandled = false;
        for (int i = 0; i < BillingConfig.skus.length; i++) {
            if (iventory.getPurchase(BillingConfig.skus[i]) != null) {
                String installedSku = BillingConfig.skuNames[i];
                MessageHelper.logEvent(context, TAG_SETUP, StringDecoder.decode("", "") + installedSku, "");
                int status = BillingConfig.skuStatuses[i];
                saveStatus(context, status);
                isHandled = true;
                LogUtils.d(StringDecoder.decode("", "") + installedSku);
                RemoteLogger.getInstance().log(context, StringDecoder.decode("", "") + installedSku);
                break;
            }
        }
        if (!isHandled) {
            AnalyticsHelper.logEvent(context, TAG_SETUP, StringDecoder.decode("", ""));
            saveStatus(context, 0);
            LogUtils.d(StringDecoder.decode("", ""));
            RemoteLogger.getInstance().log(context, StringDecoder.decode("", ""));
        }
        if (listener != null) {
            listener.onDone();
        }
        if (isHandled) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode("","")));
        }
    }
    public void connectBilling(boolean connectIap, List<String> topics, List<String> iaps) {
        try {
            if (ownedList == null || ownedList.size() <= 0) {
                ownedList = new ArrayList<>(Arrays.asList(BillingConfig.skus));
            }
            iventory = new Inventory();
            PurchaseManager.getInstance().queryPurchases(context, new RestoreListener() {
                @Override
                public void onPurchasesRestored(ArrayList<Purchase> purchases) {
                    logDebug(StringDecoder.decode("", ""));
                    if (purchases != null && purchases.size() > 0) {
                        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + purchases.size());
                        boolean hadPurchase = false;
                        for (Purchase purchase : purchases) {
                            String signData = purchase.getOriginalJson();
                            String signature = purchase.getSignature();
                            boolean validated = SignatureVerifier.verify(StringDecoder.decode("",
                                    ""), signData, signature);
                            if (validated) {
                                if (purchase.getProducts().size() > 0) {
                                    logDebug(StringDecoder.decode("", "") + purchase.getProducts().get(0));
                                }
                                iventory.addPurchase(purchase);
                            }
                            String sku = "";
                            if (purchase.getProducts().size() > 0) {
                                sku = purchase.getProducts().get(0);
                                logDebug(StringDecoder.decode("", "") + sku);
                            }
                            if (validated && !TextUtils.isEmpty(sku) && ownedList.contains(sku)) {
                                hadPurchase = true;
                            }
                        }
                        if (hadPurchase) {
                            handler.sendEmptyMessage(MSG_PURCHASE);
                        } else {
                            saveStatus(context, 0);
                            if (listener != null) {
                                listener.onDone();
                            }
                        }
                    } else {
                        saveStatus(context, 0);
                        logDebug(StringDecoder.decode("", ""));
                        if (listener != null) {
                            listener.onDone();
                        }
                    }
                }

                @Override
                public void onQueryError(String msg) {
                    logError(StringDecoder.decode("", "") + msg);
                    handler.sendEmptyMessage(MSG_IAP);
                }

                @Override
                public void onConnectError(String errCode) {
                    MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    logError(StringDecoder.decode("", "") + errCode);
                }
            });
            if (connectIap) {
                PurchaseManager.getInstance().querySkuDetailsList(context, iaps, StringDecoder.decode("", ""), new ProductListener() {
                    @Override
                    public void onProductDetailsLoaded(List<ProductDetails> list) {
                        if (list != null && list.size() > 0) {
                            for (ProductDetails item : list) {
                                iventory.addProductDetails(item);
                            }
                            handler.sendEmptyMessage(MSG_IAP_RESTORE);
                            logDebug(StringDecoder.decode("", ""));
                        }
                    }
                    @Override
                    public void onQueryFailed(String msg) {
                        handler.sendEmptyMessage(MSG_IAP_REFRESH);
                        logError(StringDecoder.decode("", "") + msg);
                    }
                    @Override
                    public void onBillingError(String errCode) {
                        MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            logError(StringDecoder.decode("", "") + e.getMessage());
        }
    }
    public void connectBillingAsync(final boolean connectIap, final List<String> topics, final List<String> iaps) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    connectBilling(connectIap, topics, iaps);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    public void setListener(StateListener listener) {
        this.listener = listener;
    }
    public void showErrorDialog(final Activity activity) {
        try {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                logDebug(StringDecoder.decode("", ""));
                return;
            }
            MaterialDialog.Builder builder = MenuDialogs.createBaseDialog(activity);
            builder.title(activity.getResources().getString(R.string.billing_unavailable_title))
                    .content(activity.getResources().getString(R.string.billing_unavailable_content));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            logDebug(StringDecoder.decode("", "") + e.toString());
            e.printStackTrace();
        }
    }
    public void showPurchaseDialog(final Activity activity) {
        try {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                logDebug(StringDecoder.decode("", ""));
                return;
            }
            if (TextUtils.isEmpty(sku)) {
                logDebug(StringDecoder.decode("", ""));
                return;
            }
            MaterialDialog.Builder builder = MenuDialogs.createBaseDialog(activity);
            builder.title(activity.getResources().getString(R.string.pro_dialog_promotion_title))
                    .content(activity.getResources().getString(R.string.pro_dialog_purchase_agree_content))
                    .negativeText(activity.getResources().getString(R.string.pro_dialog_purchase_continue));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    Activity current = updateActivityRef(null);
                    if (current == null || current.isFinishing() || current.isDestroyed()) {
                        // do nothing
                    } else {
                        startPurchaseFlow(current, sku);
                    }
                    dialog.dismiss();
                }
            });
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            MessageHelper.sendEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } catch (Exception e) {
            logDebug(StringDecoder.decode("", "") + e.toString());
            e.printStackTrace();
        }
    }
    public void startPurchaseFlow(Activity activity, String sku) {
        updateActivityRef(activity);
        MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", ""));
        this.sku = sku;
        logDebug(StringDecoder.decode("", "") + sku);
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", ""));
            logDebug(StringDecoder.decode("", ""));
            RemoteLogger.getInstance().log(context, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onFailed();
            }
            showErrorDialog(activity);
            return;
        }
        try {
            Activity current = updateActivityRef(null);
            if (current != null) {
                queryPurchases();
            }
        } catch (Exception e) {
            MessageHelper.sendEvent(context, TAG_PURCHASE, StringDecoder.decode("", "") + e.toString());
            logDebug(StringDecoder.decode("", "") + e.toString());
            RemoteLogger.getInstance().log(context, StringDecoder.decode("", "") + e.toString());
            e.printStackTrace();
            if (listener != null) {
                listener.onRefreshed();
            }
            activity.runOnUiThread(() -> showDialogOnError(activity));
        }
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PURCHASE: {
                MessageHelper.sendEvent(context, TAG_SETUP, StringDecoder.decode("", ""));
                handleInstallResult();
                break;
            }
            case MSG_IAP_RESTORE: {
                MessageHelper.sendEvent(context, TAG_SETUP, StringDecoder.decode("", ""));
                syncOwnedSkus();
                break;
            }
            case MSG_IAP_REFRESH: {
                MessageHelper.sendEvent(context, TAG_SETUP, StringDecoder.decode("", ""));
                break;
            }
            case MSG_IAP: {
                Activity activity = updateActivityRef(null);
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(() -> showDialogOnResume(activity));
                } else {
                    Log.i(TAG, StringDecoder.decode("", ""));
                }
                MessageHelper.sendEvent(context, TAG_SETUP, StringDecoder.decode("", ""));
                break;
            }
        }
    }
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        PurchaseManager.getInstance().disconnect();
    }
    public interface StateListener {
        void onDone();
        void onInstalled();
        void onRefreshed();
        void onFailed();
    }
}
