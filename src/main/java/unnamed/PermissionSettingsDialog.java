package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import walking.weightloss.walk.tracker.R;

/**
 * Shown when a permission was denied for good: the system no longer asks, so the user is led to the app's
 * settings page. Closed by the activity once the permission is granted there.
 */
public class PermissionSettingsDialog extends AlertDialog {
    private final String permission;

    public PermissionSettingsDialog(Activity activity, String permission, String message) {
        super(activity);
        this.permission = permission;
        setTitle(R.string.permission_denied_title);
        setMessage(TextUtils.isEmpty(message) ? activity.getString(R.string.permission_denied_message) : message);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.permission_go_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StepUtils.openAppSettings(getContext());
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.btn_cancel), (DialogInterface.OnClickListener) null);
    }

    public String getPermission() {
        return permission;
    }

    public void onPermissionGranted() {
        if (isShowing()) {
            dismiss();
        }
    }
}
