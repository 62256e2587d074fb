package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import walking.weightloss.walk.tracker.R;

/**
 * Explains that reminders need the exact-alarm right and opens its system setting; needRecheck tells the
 * reminder screen to check the right again when it comes back.
 */
public class SettingsDialog {

    /**
     * Static so it outlives this dialog, for the reminder screen to read when it returns. Cancel
     * leaves it unchanged.
     */
    public static boolean needRecheck = false;

    private final Activity activity;

    public SettingsDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.reminder_settings_title)
                .setMessage(R.string.reminder_settings_message)
                .setPositiveButton(R.string.reminder_settings_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before the system setting opens, so the flag is already true when
                        // the screen resumes.
                        needRecheck = true;
                        DeviceRomHelper.openExactAlarmSettings(activity);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
