package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.ReminderActivity;

/**
 * A small prompt. Built empty (cancelable or not) for a caller that fills it, e.g. ExerciseManager's
 * trouble-shooting prompt; or, given the time of a finished workout, it offers a daily reminder at that time.
 */
public class PromptDialog extends AlertDialog {

    public PromptDialog(Context context, boolean cancelable) {
        super(context);
        // One flag drives both the back key and a touch outside the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Offers a daily reminder at the time of a finished workout. OK opens ReminderActivity with
     * that time; Cancel only closes the dialog.
     */
    public PromptDialog(final Context context, final long time) {
        super(context);
        setTitle(R.string.reminder_prompt_title);
        setMessage(context.getString(R.string.reminder_prompt_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.btn_confirm_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReminderActivity.launch(context, 0, time);
            }
        });
        // A null listener means the button just dismisses the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.btn_cancel), (DialogInterface.OnClickListener) null);
    }
}
