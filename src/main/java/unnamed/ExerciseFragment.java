package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import walking.weightloss.walk.tracker.R;

/**
 * The exercise helper page (opened from the step counter's ongoing notification): whether the system may
 * stop the counter in the background, and a button to the system page that lets it run.
 */
public class ExerciseFragment extends ContentFragment {
    private TextView statusText;
    private View fixButton;

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.exercise_helper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise, container, false);
        statusText = view.findViewById(R.id.tv_status);
        fixButton = view.findViewById(R.id.btn_fix);
        fixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system settings; the status below is refreshed in onResume when the
                // user returns.
                ExerciseManager.getInstance(v.getContext()).showFix(v.getContext(), true);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // Skips the update when the fragment is detached or its view does not exist yet.
        if (context == null || statusText == null) {
            return;
        }
        // refresh=true queries the system again each time the page shows, since the user may have
        // changed the setting meanwhile.
        boolean issue = ExerciseManager.getInstance(context).hasIssue(context, true);
        statusText.setText(issue ? R.string.exercise_prompt_message : R.string.exercise_no_issue);
        // GONE hides the button entirely when there is nothing to fix.
        fixButton.setVisibility(issue ? View.VISIBLE : View.GONE);
    }
}
