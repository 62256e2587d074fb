package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import walking.weightloss.walk.tracker.R;

/**
 * Asks for notification access, which the music controls need to reach the player's media session (the older
 * copy calls it PlayerMissingDialog); its button opens the system's notification-access settings.
 */
public class MusicAccessDialog extends AlertDialog {

    public MusicAccessDialog(final Context context) {
        super(context);
        setTitle(R.string.music_access_title);
        setMessage(context.getString(R.string.music_access_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.music_access_open), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // NEW_TASK lets the settings screen open from a context that is not an
                    // activity. The catch covers devices without this screen, where the button
                    // then just closes the dialog.
                    context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // The cast picks the DialogInterface.OnClickListener overload for null, so cancel only
        // closes the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }
}
