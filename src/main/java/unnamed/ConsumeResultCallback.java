/*
 * Handles the Play Billing acknowledgement result for one purchase. A response code of 0 is logged
 * through the owning PurchaseManager. Any other outcome, including a null result, hands the
 * purchase to PurchaseReporter, and ReportResultCallback logs its answer.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

class ConsumeResultCallback implements AcknowledgePurchaseResponseListener {
    final PurchaseAcknowledgeCallback outer;

    ConsumeResultCallback(PurchaseAcknowledgeCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult != null && billingResult.getResponseCode() == 0) {
            this.outer.outer.logStatus(this.outer.context, StringDecryptor.decrypt("", ""));
        }
        else {
            // Fall back to reporting the purchase through PurchaseReporter.
            new PurchaseReporter().reportPurchase(this.outer.context, this.outer.purchase, new ReportResultCallback(this));
        }
    }
}
