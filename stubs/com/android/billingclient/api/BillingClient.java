// Stand-in for Play Billing (not rebuilt): it connects, and every query answers OK with no purchase and no product, so the app
// stays unpaid; a purchase flow answers BILLING_UNAVAILABLE. Only a test's own call (setOwnedPurchasesForTest)
// makes the purchase query answer with purchases. Answers come on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static List<Purchase> ownedForTest = new ArrayList<>();

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the purchases the owned-purchases query answers with (none unless a test sets some). */
    public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
        ownedForTest = purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * This build() checks nothing and drops the listener, so onPurchasesUpdated is never
         * called; Play Billing's build() throws IllegalArgumentException without a listener or
         * without pending purchases enabled.
         */
        public BillingClient build() {
            return new UnpaidClient();
        }
    }

    private static final class UnpaidClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());

        private static BillingResult ok() {
            return new BillingResult(BillingResponseCode.OK);
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            main.post(() -> listener.onBillingSetupFinished(ok()));
        }

        @Override
        public void endConnection() {
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            main.post(() -> listener.onAcknowledgePurchaseResponse(ok()));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            main.post(() -> listener.onProductDetailsResponse(ok(), new ArrayList<>()));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            // The product type is ignored, so INAPP and SUBS queries get the same test list, where
            // Play Billing answers only with purchases of the type asked for.
            List<Purchase> owned = new ArrayList<>(ownedForTest);
            main.post(() -> listener.onQueryPurchasesResponse(ok(), owned));
        }
    }
}
