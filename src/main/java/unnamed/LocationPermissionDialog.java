package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import walking.weightloss.walk.tracker.R;

/** Tells why the outdoor workout needs the location permission, before the system asks for it on the next start. */
public class LocationPermissionDialog extends AlertDialog {

    public LocationPermissionDialog(FragmentActivity activity) {
        super(activity);
        setMessage(activity.getString(R.string.location_permission_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
    }
}
