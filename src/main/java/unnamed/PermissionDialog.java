package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import walking.weightloss.walk.tracker.R;

/**
 * Asks again for the location permission. With toSettings the positive button opens the app's settings page (the
 * permission was denied for good). Each button sends its local broadcast action back to the screen that asked.
 */
public class PermissionDialog extends AlertDialog {

    public PermissionDialog(Context context, boolean toSettings, String positiveAction, boolean cancelable, String negativeAction) {
        super(context);
        setMessage(context.getString(R.string.location_permission_message));
        setCancelable(cancelable);
        setButton(BUTTON_POSITIVE, context.getString(toSettings ? R.string.open_settings : R.string.dialog_ok), (DialogInterface dialog, int which) -> {
            if (toSettings) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(positiveAction));
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.use_treadmill),
                (DialogInterface dialog, int which) -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(negativeAction)));
    }
}
