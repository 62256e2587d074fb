package unnamed;

import com.android.billingclient.api.d;
import com.android.billingclient.api.f;

import java.util.List;

class SkuDetailsResultCallback implements SkuDetailsListener {
    final SkuDetailsCallback outer ;

    SkuDetailsResultCallback(SkuDetailsCallback outer) {
        this.outer = outer ;

    }


    @Override
    public void onSkuDetailsResponse(d result, List<f> products) {
        if (result != null && result.b() == 0) {
            outer.outer.logStatus(outer.context, StringDecryptor.decrypt("", ""));
            outer.listener.onProductsLoaded(products);
        } else {
            String msg = StringDecryptor.decrypt("", "") +
                    (result == null ? StringDecryptor.decrypt("", "") : (result.b() +
                            StringDecryptor.decrypt("", "") +
                            PurchaseManager.describeResponseCode(result.b())));
            outer.outer.logStatus(outer.context, msg);
            outer.listener.onQueryError(msg);
        }
    }
}
