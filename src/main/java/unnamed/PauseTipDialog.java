package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import walking.weightloss.walk.tracker.R;

/**
 * The warm-up is paused: the positive button goes on with it, the negative one skips it. Each button sends its local
 * broadcast action back to the workout screen.
 */
public class PauseTipDialog extends AlertDialog {

    public PauseTipDialog(Context context, boolean closeOnTouchOutside, String continueAction, boolean cancelable, String skipAction) {
        super(context);
        setTitle(R.string.pause_tip_title);
        setMessage(context.getString(R.string.pause_tip_message));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(closeOnTouchOutside);
        setButton(BUTTON_POSITIVE, context.getString(R.string.pause_tip_continue),
                (DialogInterface dialog, int which) -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(continueAction)));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.pause_tip_skip),
                (DialogInterface dialog, int which) -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(skipAction)));
    }
}
