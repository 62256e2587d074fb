/*
 * Logs the outcome of the fallback report that ConsumeResultCallback starts: code 200 logs a fixed
 * message, and any other code logs that code followed by the resp text.
 */
package unnamed;

class ReportResultCallback implements PurchaseReporter.ResultCallback {
    final ConsumeResultCallback outer;

    ReportResultCallback(ConsumeResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(int code, String resp) {
        if (code == 200) {
            this.outer.outer.outer.logStatus(this.outer.outer.context, StringDecryptor.decrypt("", ""));
        }
        else {
            this.outer.outer.outer.logStatus(this.outer.outer.context, StringDecryptor.decrypt("", "") + code + StringDecryptor.decrypt("", "") + resp);
        }
    }
}
