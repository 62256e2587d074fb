/*
 * Shows a notice that location is off, with two buttons that each report back through a local
 * broadcast whose action the caller passes in. The positive button first starts either the system
 * location-source settings or, when toSettings is set, this app's own details page, and then
 * broadcasts positiveAction. The negative button only broadcasts negativeAction. Cancelling the
 * dialog sends no broadcast at all.
 */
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
 * GPS is off: the positive button opens the location settings (or, with toSettings, the app's settings page), the
 * negative one walks on a treadmill instead. Each button sends its local broadcast action back to the screen that asked.
 */
public class LocationServiceDialog extends AlertDialog {

    public LocationServiceDialog(Context context, boolean toSettings, String positiveAction, boolean cancelable, String negativeAction) {
        super(context);
        setMessage(context.getString(R.string.location_service_message));
        setCancelable(cancelable);
        setButton(BUTTON_POSITIVE, context.getString(R.string.open_settings), (DialogInterface dialog, int which) -> {
            // The app-details screen needs a package: URI that names this app. The location
            // settings action takes no data, so the URI is set only when toSettings is true.
            Intent intent = new Intent(toSettings ? Settings.ACTION_APPLICATION_DETAILS_SETTINGS : Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            if (toSettings) {
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            }
            // The settings activity is started before the broadcast goes out, so the screen that
            // asked hears the result while settings are opening.
            context.startActivity(intent);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(positiveAction));
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.use_treadmill),
                (DialogInterface dialog, int which) -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(negativeAction)));
    }
}
