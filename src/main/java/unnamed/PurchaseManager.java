/*
 * Singleton wrapper around one Play Billing client, reached by every public operation through
 * startConnection. Each request is wrapped in a ConnectionCallback. The first request creates a
 * client and queues its callback, and later requests queue theirs while setup runs. When setup
 * finishes, every queued callback gets the client or the error. After that, requests get the
 * stored client at once. Purchase updates are acknowledged, passed to the listener that
 * launchBillingFlow set and sent to analytics. Status lines go to RemoteLogger and PurchaseStore
 * through logStatus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseManager {

    /**
     * Shared by every callback; empty or null status text is dropped, and any other text is both
     * sent to RemoteLogger and stored in PurchaseStore under statusKey.
     */
    final void logStatus(Context context, String status) {
        if (!TextUtils.isEmpty(status)) {
            RemoteLogger.getInstance().log(context, status);
            PurchaseStore.instance().put(context, statusKey, status);
        }
    }

    public static final String storeKey = StringDecryptor.decrypt("", "");
    public static final String statusKey = StringDecryptor.decrypt("", "");
    public static final String tagKey = StringDecryptor.decrypt("", "");
    public static int counter = 1;

    /**
     * Non-null only after a successful setup; disconnect, a failed setup or a lost service clears
     * it, so the next request builds a new client.
     */
    private BillingClient billingClient;
    private PurchaseListener listener;
    /**
     * Callbacks waiting for the setup in progress; notifySuccess or notifyFailure drains the list
     * and clears it.
     */
    private ArrayList<ConnectionCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True from the start of setup until onBillingSetupFinished or onBillingServiceDisconnected,
     * so concurrent requests queue instead of starting a second client.
     */
    private boolean connecting = false;

    private static PurchaseManager instance = null;

    private PurchaseManager() {
    }

    /**
     * Creates the instance lazily under the class lock; disconnect resets it to null, so the next
     * call builds a fresh manager with an empty queue and no purchase listener.
     */
    public synchronized static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * Maps Play Billing response codes to text for log and error messages; codes -3 through 8 and
     * 12 each have an entry, and any other code gives an empty string.
     */
    public static String describeResponseCode(int code) {
        switch (code) {
            case -3:
                return StringDecryptor.decrypt("", "");
            case -2:
                return StringDecryptor.decrypt("", "");
            case -1:
                return StringDecryptor.decrypt("", "");
            case 0:
                return StringDecryptor.decrypt("", "");
            case 1:
                return StringDecryptor.decrypt("", "");
            case 2:
                return StringDecryptor.decrypt("", "");
            case 3:
                return StringDecryptor.decrypt("", "");
            case 4:
                return StringDecryptor.decrypt("", "");
            case 5:
                return StringDecryptor.decrypt("", "");
            case 6:
                return StringDecryptor.decrypt("", "");
            case 7:
                return StringDecryptor.decrypt("", "");
            case 8:
                return StringDecryptor.decrypt("", "");
            case 12:
                return StringDecryptor.decrypt("", "");
            default:
                return "";
        }
    }

    private synchronized void startConnection(Context context, ConnectionCallback callback) {
        final Context appContext = context.getApplicationContext();
        RemoteLogger.getInstance().log(appContext, StringDecryptor.decrypt("", ""));
        // An already connected client goes straight to the callback, which then runs on this
        // thread while the manager's lock is held.
        if (billingClient != null) {
            RemoteLogger.getInstance().log(appContext, StringDecryptor.decrypt("", ""));
            if (callback != null) callback.onConnected(billingClient);
            return;
        }
        // A setup is already running; this callback waits in the queue until it finishes.
        if (connecting) {
            pendingCallbacks.add(callback);
            return;
        }
        connecting = true;
        pendingCallbacks.add(callback);
        RemoteLogger.getInstance().log(appContext, StringDecryptor.decrypt("", ""));
        // On code 0, each updated purchase is acknowledged before the listener hears of it, and
        // analytics are sent afterwards; a non-null, non-empty list is needed for those loops.
        PurchasesUpdatedListener pul = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                if (billingResult != null && billingResult.getResponseCode() == 0) {

                    logStatus(appContext, StringDecryptor.decrypt("", ""));
                    if (list != null) {
                        for (Purchase p : list) {
                            acknowledgePurchase(appContext, p);
                        }
                    }
                    // listener is whatever the last launchBillingFlow call set; it stays null if
                    // no flow has been launched on this instance.
                    if (listener != null)
                        listener.onPurchases(list);

                    if (list != null && list.size() > 0) {
                        for (Purchase p : list) {
                            sendPurchaseInfo(appContext, p);
                        }
                    }
                } else {
                    String msg = StringDecryptor.decrypt("", "") +
                            (billingResult == null ? StringDecryptor.decrypt("", "") : (billingResult.getResponseCode() +
                                    StringDecryptor.decrypt("", "") +
                                    describeResponseCode(billingResult.getResponseCode()))
                            );
                    logStatus(appContext, msg);
                    if (listener != null)
                        listener.onError(msg);
                }
            }
        };

        // The client is built from the application context and accepts pending one-time purchases;
        // those are not in the purchased state, so PurchaseAcknowledgeCallback leaves them
        // unacknowledged.
        final BillingClient newClient = BillingClient.newBuilder(appContext).setListener(pul).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        newClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Dropping the client and the connecting flag makes the next request build a new
                // client.
                billingClient = null;
                connecting = false;
                RemoteLogger.getInstance().log(appContext, StringDecryptor.decrypt("", ""));
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Either outcome ends the connecting phase, and on success the client is stored
                // before notifySuccess, so any request started from a callback reuses it.
                connecting = false;
                if (billingResult != null && billingResult.getResponseCode() == 0) {
                    logStatus(appContext, StringDecryptor.decrypt("", ""));
                    billingClient = newClient;
                    notifySuccess(billingClient);
                } else {
                    String msg = StringDecryptor.decrypt("", "") +
                            (billingResult == null ? StringDecryptor.decrypt("", "") : (billingResult.getResponseCode() +
                                    StringDecryptor.decrypt("", "") + describeResponseCode(billingResult.getResponseCode()))
                            );
                    logStatus(appContext, msg);
                    billingClient = null;
                    notifyFailure(msg);
                }
            }
        });
    }

    /**
     * Reports the error to every queued callback and then empties the queue, so no callback is
     * called twice.
     */
    private synchronized void notifyFailure(String error) {
        if (pendingCallbacks != null) {
            for (ConnectionCallback cb : pendingCallbacks) {
                cb.onFailure(error);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Hands the new client to every queued callback in the order they were queued, then empties
     * the queue.
     */
    private synchronized void notifySuccess(BillingClient client) {
        if (pendingCallbacks != null) {
            for (ConnectionCallback cb : pendingCallbacks) {
                cb.onConnected(client);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Sends one analytics event per purchase that has a non-empty token; a purchase with an empty
     * token sends nothing, and any error is logged instead of thrown.
     */
    final static void sendPurchaseInfo(Context context, com.android.billingclient.api.Purchase p) {
        try {
            if (!p.getPurchaseToken().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.decrypt("", ""), new JsonEncoder().encode(p.getPurchaseToken()));
                List<String> skuList = p.getProducts();
                if (skuList != null && skuList.size() > 0) {
                    // Example: products [A, B] put A under the base key, and B under the base key
                    // with the suffix 1 appended.
                    for (int i = 0; i < skuList.size(); i++) {
                        if (i == 0)
                            bundle.putString(StringDecryptor.decrypt("", ""), skuList.get(i));
                        else
                            bundle.putString(StringDecryptor.decrypt("", "") + i, skuList.get(i));
                    }
                }
                AnalyticsSender.send(context, StringDecryptor.decrypt("", ""), bundle);
            }
        } catch (Throwable e) {
            RemoteLogger.getInstance().log(context, String.valueOf(e));
        }
    }

    /**
     * Wraps the purchase in a PurchaseAcknowledgeCallback, which runs once a connection exists;
     * only the application context is kept.
     */
    public synchronized void acknowledgePurchase(Context context, com.android.billingclient.api.Purchase p) {
        final Context appContext = context.getApplicationContext();
        logStatus(appContext, StringDecryptor.decrypt("", ""));
        startConnection(appContext, new PurchaseAcknowledgeCallback(this, p, appContext));
    }

    /**
     * Acts only when a client exists: it ends that connection and drops the singleton so that
     * getInstance starts over; with no client, nothing changes.
     */
    public synchronized void disconnect() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
            instance = null;
        }
    }

    /**
     * Starts the restore chain PurchaseQueryCallback, PurchaseHistoryCallback,
     * PurchaseListCallback; results go to this RestoreListener, not to the purchase listener.
     */
    public synchronized void queryPurchases(Context context, final RestoreListener listener) {
        final Context appContext = context.getApplicationContext();
        logStatus(appContext, StringDecryptor.decrypt("", ""));
        startConnection(appContext, new PurchaseQueryCallback(this, appContext, listener));
    }

    /**
     * Single-product form of querySkuDetailsList, which wraps prodId in a one-element list.
     */
    public synchronized void querySkuDetails(Context context, final String prodId, final String prodType, final ProductListener listener) {
        List<String> skuList = new ArrayList<>();
        skuList.add(prodId);
        querySkuDetailsList(context, skuList, prodType, listener);
    }

    public synchronized void querySkuDetailsList(Context context, final List<String> skuList, final String prodType, final ProductListener listener) {
        final Context appContext = context.getApplicationContext();
        logStatus(appContext, StringDecryptor.decrypt("", ""));
        startConnection(appContext, new SkuDetailsCallback(this, skuList, prodType, appContext, listener));
    }

    public synchronized void launchBillingFlow(final Activity activity, final ArrayList<BillingFlowParams.ProductDetailsParams> skuParams, final BillingFlowParams.SubscriptionUpdateParams extraParams, final PurchaseListener purchaseListener, final String accountId, final String obfuscateProfileId) {
        final Context appContext = activity.getApplicationContext();
        logStatus(appContext, StringDecryptor.decrypt("", ""));
        listener = purchaseListener;
        startConnection(appContext, new ConnectionCallback() {
            @Override
            public void onConnected(BillingClient client) {
                if (client != null) {
                    BillingFlowParams.Builder fbFlowParams = BillingFlowParams.newBuilder();
                    fbFlowParams.setProductDetailsParamsList(skuParams);
                    try {
                        if (!accountId.isEmpty()) {
                            PackageInfo pckInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                            fbFlowParams.setObfuscatedAccountId(accountId + StringDecryptor.decrypt("", "") + pckInfo.firstInstallTime + StringDecryptor.decrypt("", "") + pckInfo.versionCode);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (!obfuscateProfileId.isEmpty()) {
                        fbFlowParams.setObfuscatedProfileId(obfuscateProfileId);
                    }
                    if (extraParams != null) {
                        fbFlowParams.setSubscriptionUpdateParams(extraParams);
                    }
                    // Only the launch result is checked here; the purchase outcome arrives later
                    // through the PurchasesUpdatedListener.
                    BillingResult rc = client.launchBillingFlow(activity, fbFlowParams.build());
                    int respCode = rc.getResponseCode();
                    if (respCode == 0) {
                        logStatus(appContext, StringDecryptor.decrypt("", ""));
                    } else {
                        String err = StringDecryptor.decrypt("", "") + respCode + StringDecryptor.decrypt("", "") + describeResponseCode(respCode);
                        logStatus(appContext, err);
                        purchaseListener.onError(err);
                    }
                } else {
                    String errMsg = StringDecryptor.decrypt("", "");
                    purchaseListener.onFlowError(errMsg);
                    logStatus(appContext, errMsg);
                }
            }

            // Connection failures go to onFlowError, while launch errors go to onError.
            @Override
            public void onFailure(String error) {
                purchaseListener.onFlowError(error);
            }
        });
    }


}
