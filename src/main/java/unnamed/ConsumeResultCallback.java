package unnamed;

import com.android.billingclient.api.d;

class ConsumeResultCallback implements ConsumeListener {
    final PurchaseAcknowledgeCallback outer;

    ConsumeResultCallback(PurchaseAcknowledgeCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onConsumeResponse(d billingResult) {
        if (billingResult != null && billingResult.b() == 0) {
            this.outer.outer.logStatus(this.outer.context, StringDecryptor.decrypt("", ""));
        }
        else {
            // Fall back to reporting the purchase through PurchaseReporter.
            new PurchaseReporter().reportPurchase(this.outer.context, this.outer.purchase, new ReportResultCallback(this));
        }
    }
}
