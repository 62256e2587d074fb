package unnamed;

class AdResultRunnable implements Runnable {
    final AdCallbackForwarder forwarder;
    final boolean result;

    AdResultRunnable(AdCallbackForwarder forwarder, boolean result) {
        this.forwarder = forwarder;
        this.result = result;
    }
    public void run() {
        if(result) {
            forwarder.adManager.loadAd(forwarder.activity, forwarder.adManager.settings);
        } else if( forwarder.callback!= null
        ){
            forwarder.callback.onAdFailed(forwarder.activity, new AdException2(StringDecryptor.decrypt("", "")));
        }
    }
}
