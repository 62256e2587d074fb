package unnamed;

import android.app.Dialog;

class ShareFallbackTask implements Runnable {

    final ShareCallback callback;

    ShareFallbackTask(final ShareCallback callback) {
        this.callback = callback;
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
        ShareUtil.shareToApp(callback.activity, callback.packageName, callback.filePath, "", callback.chooserTitle, callback.subject, callback.content);
    }
}
