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
 * GPS is still off during the outdoor workout: the positive button opens the location settings (with toSettings the
 * app's settings page), the negative one walks on without GPS. Each button sends its local broadcast action back to
 * the workout screen.
 */
public class GpsTipDialog extends AlertDialog {

    public GpsTipDialog(Context context, boolean toSettings, String positiveAction, boolean cancelable, String negativeAction) {
        super(context);
        setMessage(context.getString(R.string.gps_tip_message));
        // When not cancelable, back and outside taps do nothing, so one of the two buttons must be
        // chosen.
        setCancelable(cancelable);
        setButton(BUTTON_POSITIVE, context.getString(R.string.open_settings), (DialogInterface dialog, int which) -> {
            // toSettings picks the app's own details page over the system location settings.
            Intent intent = toSettings
                    ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                    : new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Settings open first, then the broadcast goes out. As with any AlertDialog button,
            // the dialog closes after the tap.
            context.startActivity(intent);
            // A local broadcast reaches only receivers in this process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(positiveAction));
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.gps_tip_without_gps),
                (DialogInterface dialog, int which) -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(negativeAction)));
    }
}
