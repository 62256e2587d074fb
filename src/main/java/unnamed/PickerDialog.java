package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import walking.weightloss.walk.tracker.R;

public class PickerDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = StringDecoder.decode("", "");

    private Listener listener;

    private EditText distanceField;
    private EditText caloriesField;

    private TextView mileUnitView;
    private TextView kmUnitView;

    private Button saveButton;
    private Button cancelButton;

    private static final String ARG_DISTANCE = StringDecoder.decode("", "");
    private static final String ARG_CALORIES = StringDecoder.decode("", "");

    private int unitMode;

    private float initialDistance;
    private float initialCalories;

    private void bindViews(View view) {
        this.distanceField = (EditText) view.findViewById(R.id.et_distance);
        this.caloriesField = (EditText) view.findViewById(R.id.et_calories);
        this.mileUnitView = (TextView) view.findViewById(R.id.tv_distance_unit_mile);
        this.kmUnitView = (TextView) view.findViewById(R.id.tv_distance_unit_km);
        this.saveButton = (Button) view.findViewById(R.id.btn_save);
        this.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
    }

    private float parseFloatOrZero(EditText editText) {
        try {
            final Editable editable = editText.getText();
            return Float.parseFloat(editable.toString());
        } catch (Exception ex) {
            return 0.0f;
        }
    }

    private void loadArguments() {
        if ((getArguments()) != null) {
            initialDistance = getArguments().getFloat(ARG_DISTANCE, 0.0f);
            initialCalories = getArguments().getFloat(ARG_CALORIES, 0.0f);
        }
        unitMode = StepUtils.readUnitTypePref(requireContext());
        distanceField.setText(String.valueOf(initialDistance));
        caloriesField.setText(String.valueOf(initialCalories));
    }

    private void setupListeners() {
        updateUnitHighlight();
        mileUnitView.setOnClickListener(this);
        kmUnitView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public static PickerDialog newInstance(float distance, float calories) {
        final Bundle args = new Bundle();
        args.putFloat(ARG_DISTANCE, distance);
        args.putFloat(ARG_CALORIES, calories);

        final PickerDialog fragment = new PickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateUnitHighlight() {
        switch (unitMode) {
            case 0:
                mileUnitView.setBackgroundResource(R.color.wp_grey_1);
                kmUnitView.setBackgroundResource(R.color.wp_blue_1);
                break;

            case 1:
                mileUnitView.setBackgroundResource(R.color.wp_blue_1);
                kmUnitView.setBackgroundResource(R.color.wp_grey_1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_workout, null);
        bindViews(view);
        loadArguments();
        setupListeners();
        Window window = requireDialog().getWindow();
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

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_save) {
            dismiss();
            float distance = parseFloatOrZero(distanceField), calories = parseFloatOrZero(caloriesField);
            if (listener != null) {
                listener.onSave(distance, calories, unitMode);
            }
        } else if (id == R.id.btn_cancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.tv_distance_unit_mile) {
            if (unitMode != 1) {
                unitMode = 1;
                float distance = parseFloatOrZero(distanceField);
                distance = UnitConverter.kmToMiles(distance);
                distanceField.setText(ReminderHelper.formatFloat(distance));
                updateUnitHighlight();
            }
        } else if (id == R.id.tv_distance_unit_km) {
            if (unitMode != 0) {
                unitMode = 0;
                float distance = parseFloatOrZero(distanceField);
                distance = UnitConverter.milesToKm(distance);
                distanceField.setText(ReminderHelper.formatFloat(distance));
                updateUnitHighlight();
            }
       }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCancel();
        void onSave(float distance, float calories, int unitMode);
    }
}
