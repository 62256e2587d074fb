package unnamed;

class ResultRunnable implements Runnable {
    final LoadCallback loadCallback;
    final boolean result;

    ResultRunnable(LoadCallback loadCallback, boolean result) {
        this.loadCallback = loadCallback;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.result) {
            if (this.loadCallback.interstitialAdManager.canShowCached) {
                this.loadCallback.interstitialAdManager.loadFromCache(this.loadCallback.activity, this.loadCallback.interstitialAdManager.request);
            } else {
                this.loadCallback.interstitialAdManager.loadAd(this.loadCallback.activity, this.loadCallback.interstitialAdManager.request);
            }
            return;
        }
        if (this.loadCallback.callback != null) {
            this.loadCallback.callback.onFailed(this.loadCallback.activity, new AdLoadError(StringDecoder.decode("", "")));
        }
    }
}
