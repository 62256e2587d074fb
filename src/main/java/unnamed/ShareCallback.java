package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

class ShareCallback implements FileUploader.UploadListener{

    final Activity activity;

    final ProgressDialog dialog;

    final String packageName;

    final String filePath;

    final String chooserTitle;

    final String subject;

    final String content;

    ShareCallback(final Activity activity,
            final ProgressDialog dialog,
            final String packageName,
            final String filePath,
            final String chooserText,
            final String shareSubject,
            final String shareText) {

        this.activity = activity;
        this.dialog = dialog;
        this.packageName = packageName;
        this.filePath = filePath;
        this.chooserTitle = chooserText;
        this.subject = shareSubject;
        this.content = shareText;
    }

    @Override
    public void onError(final String error) {
        activity.runOnUiThread(new ShareFallbackTask(this));
    }

    @Override
    public void onSuccess(final String url) {
        activity.runOnUiThread(new ShareSuccessTask(this, url));
    }
}
