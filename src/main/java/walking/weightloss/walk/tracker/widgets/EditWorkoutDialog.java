/*
 * A dialog that lets the user correct a workout's distance and calories. newInstance puts the
 * starting values in the arguments, and onCreateView binds the views, fills the inputs, reads the
 * saved distance unit and wires the clicks. The mile and km tabs convert whatever distance is
 * typed into the other unit. Save hands the parsed values and the selected unit to the listener,
 * and cancel calls onCancel; both dismiss the dialog first. The listener is cleared when the view
 * is destroyed.
 */
package walking.weightloss.walk.tracker.widgets;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import walking.weightloss.walk.tracker.R;
import unnamed.StepUtils;
import walking.weightloss.walk.tracker.utils.AppPrefs2;
import walking.weightloss.walk.tracker.utils.DistanceUtil;

public class EditWorkoutDialog extends DialogFragment implements View.OnClickListener {

    private TextView mileUnitView;
    private TextView kmUnitView;

    private EditText distanceInput;
    private EditText caloriesInput;

    private Button saveButton;
    private Button cancelButton;

    private WorkoutEditListener listener;

    private float distance, calories;

    /**
     * 0 means km and 1 means miles, as used by the click handler and updateUnitColors.
     */
    private int unit;

    public void setListener(WorkoutEditListener listener) {
        this.listener = listener;
    }

    /**
     * The keys must match the ones read in populateFields.
     */
    public static EditWorkoutDialog newInstance(float distance, float calories) {
        Bundle args = new Bundle();
        args.putFloat("ARG_DISTANCE", distance);
        args.putFloat("ARG_CALORIES", calories);
        EditWorkoutDialog frag = new EditWorkoutDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup measured, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_workout, null);

        bindViews(view);
        populateFields();
        bindClickListeners();

        // requestFeature must run before the window's content is set, so it is done while the view
        // is being created.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_dialog);
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setListener(null);
    }

    private void bindViews(View v) {
        distanceInput = (EditText) v.findViewById(R.id.et_distance);
        caloriesInput = (EditText) v.findViewById(R.id.et_calories);

        mileUnitView = (TextView) v.findViewById(R.id.tv_distance_unit_mile);
        kmUnitView = (TextView) v.findViewById(R.id.tv_distance_unit_km);

        saveButton = (Button) v.findViewById(R.id.btn_save);
        cancelButton = (Button) v.findViewById(R.id.btn_cancel);
    }

    private void populateFields() {
        if (getArguments() != null) {
            // Missing values default to 0; without arguments both fields stay at 0.
            distance = getArguments().getFloat("ARG_DISTANCE", 0);
            calories = getArguments().getFloat("ARG_CALORIES", 0);
        }

        // The unit comes from the preference, not the arguments, and the starting distance is
        // shown without conversion.
        unit = StepUtils.readUnitTypePref(getContext());

        distanceInput.setText(String.valueOf(distance));
        caloriesInput.setText(String.valueOf(calories));
    }

    private void bindClickListeners() {
        // Runs before the listeners are attached, so the highlighted tab matches the preference
        // from the start.
        updateUnitColors();

        mileUnitView.setOnClickListener(this);
        kmUnitView.setOnClickListener(this);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Blank or non-numeric text gives 0, e.g. "abc" gives 0 and "2.5" gives 2.5.
     */
    private float readFloat(EditText input) {
        float result = 0;
        try {
            result = Float.parseFloat(input.getText().toString());
        } catch (Exception ignored) {

        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                dismiss();
                float d = readFloat(distanceInput);
                float c = readFloat(caloriesInput);
                if (listener != null) {
                    // The distance is in whichever unit is selected at the moment of saving.
                    listener.onSave(d, c, unit);
                }
                break;
            }
            case R.id.btn_cancel: {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case R.id.tv_distance_unit_mile: {
                // Only a real switch converts, so tapping the active tab twice does not convert
                // the value twice.
                if (unit != 1) {
                    unit = 1;
                    float miles = DistanceUtil.kmToMile(readFloat(distanceInput));
                    distanceInput.setText(AppPrefs2.formatNumber(miles));
                    updateUnitColors();
                }
                break;
            }
            case R.id.tv_distance_unit_km: {
                if (unit != 0) {
                    unit = 0;
                    float km = DistanceUtil.mileToKm(readFloat(distanceInput));
                    distanceInput.setText(AppPrefs2.formatNumber(km));
                    updateUnitColors();
                }
                break;
            }
        }
    }

    /**
     * Any unit other than 0 or 1 leaves both backgrounds as they are.
     */
    private void updateUnitColors() {
        switch (unit) {
            case 1: {
                mileUnitView.setBackgroundResource(R.color.wp_blue_1);
                kmUnitView.setBackgroundResource(R.color.wp_grey_1);
                break;
            }
            case 0: {
                mileUnitView.setBackgroundResource(R.color.wp_grey_1);
                kmUnitView.setBackgroundResource(R.color.wp_blue_1);
            }
        }
    }

    /**
     * Receives the dialog's result: the edited values with their unit, or a cancel.
     */
    public interface WorkoutEditListener {
        void onSave(float distance, float calories, int unit);

        void onCancel();
    }
}
