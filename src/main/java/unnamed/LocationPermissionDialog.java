package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import walking.weightloss.walk.tracker.R;

/** Tells why the outdoor workout needs the location permission; its OK carries the start on, so that the system asks for it. */
public class LocationPermissionDialog extends AlertDialog {

    public LocationPermissionDialog(FragmentActivity activity, DialogInterface.OnClickListener onOk) {
        super(activity);
        setMessage(activity.getString(R.string.location_permission_message));
        // There is only a positive button. Closing the dialog any other way never calls onOk, so
        // the start does not go on.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.dialog_ok), onOk);
    }
}
