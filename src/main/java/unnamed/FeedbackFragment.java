/*
 * Holds the feedback options and free text for its hosting activity. The send button asks that
 * activity to submit, and the activity is expected to read the values back through getContent and
 * getOptions.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.ResultFeedbackActivity;

/** First page of the workout feedback: option boxes and a text; "send" hands them to ResultFeedbackActivity. */
public class FeedbackFragment extends Fragment {

    /** Joins the chosen options. */
    public static final String SEPARATOR = ",";

    private CheckBox[] optionBoxes;
    private EditText contentText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // This order sets the order of the options in getOptions' result.
        optionBoxes = new CheckBox[]{
                view.findViewById(R.id.cb_feedback_hard),
                view.findViewById(R.id.cb_feedback_easy),
                view.findViewById(R.id.cb_feedback_long)
        };
        contentText = view.findViewById(R.id.et_feedback_content);
        view.findViewById(R.id.tv_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does nothing when the fragment is hosted by any other activity.
                if (getActivity() instanceof ResultFeedbackActivity) {
                    ((ResultFeedbackActivity) getActivity()).submitFeedback();
                }
            }
        });
        return view;
    }

    public String getContent() {
        // This returns an empty string before the view exists.
        return contentText == null ? "" : contentText.getText().toString();
    }

    public String getOptions() {
        // Example: with the first and third boxes checked, the result is "first label,third
        // label", and no leading comma is added.
        StringBuilder options = new StringBuilder();
        if (optionBoxes != null) {
            for (CheckBox box : optionBoxes) {
                if (box.isChecked()) {
                    if (options.length() > 0) {
                        options.append(SEPARATOR);
                    }
                    options.append(box.getText());
                }
            }
        }
        // The result is empty when no box is checked or the view was never created.
        return TextUtils.isEmpty(options) ? "" : options.toString();
    }
}
