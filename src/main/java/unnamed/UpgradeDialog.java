package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import walking.weightloss.walk.tracker.R;

/**
 * "What's new" note, shown once when the app was opened after an update.
 */
public class UpgradeDialog extends AlertDialog {

    public UpgradeDialog(Activity activity) {
        super(activity);
        setTitle(R.string.upgrade_title);
        setMessage(activity.getString(R.string.upgrade_message));
        // A null listener leaves the button to dismiss the dialog only.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.btn_confirm_ok), (DialogInterface.OnClickListener) null);
    }
}
