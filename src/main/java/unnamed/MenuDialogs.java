package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.MaterialDialog;

import walking.weightloss.walk.tracker.R;

/** The app's material-dialog builders and the anchored single-choice drop-down menu. */
public class MenuDialogs {

    public interface OnItemPickListener {
        void onItemPicked(int which);
    }

    /** A dialog builder with an OK button; callers add title, content, buttons and callbacks. */
    public static MaterialDialog.Builder createBaseDialog(Context context) {
        return new MaterialDialog.Builder(context).positiveText(android.R.string.ok);
    }

    /**
     * A builder whose custom view holds three NumberPickerViews (npv_number1..3), two labels (tv_text1, tv_text2) and
     * a line of text (tv_content); shown through WeightPickerDialog or HeightPickerDialog, which fill the pickers.
     */
    public static MaterialDialog.Builder createNumberPickerDialog(Context context) {
        // false: the custom view is not wrapped in a scroll view.
        return new MaterialDialog.Builder(context).customView(R.layout.dialog_number_picker, false);
    }

    /** The feedback dialog: an empty text field with OK / cancel; OK hands the text to FeedbackMailer's mail. */
    public static MaterialDialog.Builder createEmptyInputDialog(final Context context) {
        // The positive callback captures the field and reads its text only when OK is pressed.
        final EditText input = new EditText(context);
        input.setMinLines(3);
        return new MaterialDialog.Builder(context)
                .title(R.string.base_b_feedback)
                .customView(input, true)
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> FeedbackMailer.sendFeedback(context, input.getText().toString(), ""))
                .negativeText(android.R.string.cancel);
    }

    /** The hidden debug menu: the ad debug switches of KeyUtils. */
    public static MaterialDialog.Builder createDebugMenuDialog(Context context) {
        // true wraps the debug view in a scroll view, so a long list of switches can scroll.
        return createBaseDialog(context).customView(KeyUtils.createRootView(context), true);
    }

    /** Shows options under the anchor, the selected one checked; a pick goes to the listener. */
    public static void showDropDownMenu(Context context, View anchor, String[] options, int selected, final OnItemPickListener listener) {
        // With no anchor or no options nothing is shown, and the listener is never called.
        if (anchor == null || options == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu menu = popup.getMenu();
        for (int i = 0; i < options.length; i++) {
            // The item id and order are the option's index, so onItemPicked receives the index
            // into options.
            menu.add(0, i, i, options[i]).setChecked(i == selected);
        }
        // An exclusive checkable group draws the items as radio buttons. A selected index outside
        // options checks none.
        menu.setGroupCheckable(0, true, true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (listener != null) {
                    listener.onItemPicked(item.getItemId());
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }
}
