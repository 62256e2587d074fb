package unnamed;

import android.app.Dialog;

class ShareSuccessTask implements Runnable {

    final ShareCallback callback;

    final String url;

    ShareSuccessTask(final ShareCallback callback, final String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        final Dialog dialog = callback.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ShareUtil.shareToApp(callback.activity, callback.packageName, callback.filePath, this.url, callback.chooserTitle, callback.subject, callback.content);
    }
}
