/*
 * Shows a rating dialog whose positive button first records the rating through StepUtils and then
 * opens the app's store page. openStore aims a view intent at the store app's package. If starting
 * it throws, it sends the same page to StepUtils.startActivitySafely without the package, so any
 * app that can view it may open it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import walking.weightloss.walk.tracker.R;

/**
 * "Rate us" dialog: the positive button opens the app's page in the store and remembers it was rated.
 */
public class RatingHelper {
    private static final String STORE_PACKAGE = "com.android.vending";

    public static void show(final Activity activity) {
        // A dialog on a missing or finishing activity has no window to attach to, so nothing is
        // shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Recorded before the page opens, so it is kept even when neither intent
                        // starts.
                        StepUtils.isRate2gpShown(activity, 1);
                        openStore(activity);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    static void openStore(Activity activity) {
        String page = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
        intent.setPackage(STORE_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            StepUtils.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        }
    }
}
