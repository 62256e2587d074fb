package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import walking.weightloss.walk.tracker.R;

/**
 * Rationale after the user declined a permission once: says why the app needs it and asks again.
 */
public class PermissionGuideDialog extends AlertDialog {
    // Same request code as MainActivity's first request, so its result lands in the same branch.
    private static final int REQUEST_CODE = 300;

    public PermissionGuideDialog(final Activity activity, final String permission, String message) {
        super(activity);
        setTitle(R.string.permission_activity_title);
        setMessage(TextUtils.isEmpty(message) ? activity.getString(R.string.permission_activity_message) : message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.permission_allow), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.btn_cancel), (DialogInterface.OnClickListener) null);
    }
}
