package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import walking.weightloss.walk.tracker.R;

public class WeightPickerDialog extends MaterialDialog {

    private NumberPickerView[] pickers;
    private TextView unitLabel;
    private float weight;
    private Context context;
    private int minValue;

    public WeightPickerDialog(Context context, MaterialDialog.Builder dialogBuilder, boolean showUnit) {
        super(dialogBuilder);
        this.context = context;
        pickers = new NumberPickerView[3];
        pickers[0] = (NumberPickerView) this.findViewById(R.id.npv_number1);
        pickers[1] = (NumberPickerView) this.findViewById(R.id.npv_number2);
        pickers[2] = (NumberPickerView) this.findViewById(R.id.npv_number3);
        TextView tvNumber1 = (TextView) this.findViewById(R.id.tv_text1);
        unitLabel = (TextView) this.findViewById(R.id.tv_text2);
        TextView tvCursorTitle = (TextView) this.findViewById(R.id.tv_content);
        Typeface typeface = Typeface.create(context.getString(R.string.font_family_title), Typeface.NORMAL);

        pickers[0].setContentTextTypeface(typeface);
        pickers[1].setContentTextTypeface(typeface);
        pickers[2].setContentTextTypeface(typeface);

        tvCursorTitle.setText(this.context.getString(R.string.weight_picker_hint));
        tvNumber1.setText(StringDecoder.decode("", ""));

        setupValueRange(pickers[1], 0, 9);

        setDisplayedStrings(pickers[2], new String[] {
                this.context.getString(R.string.unit_kg),
                this.context.getString(R.string.unit_lb)
        });

        int unitIndex = StepUtils.getWeightUnitType(context);
        setPickerValue(pickers[2], unitIndex, 0);

        pickers[0].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                weight = getWeightValue();
            }
        });
        pickers[1].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                weight = getWeightValue();
            }
        });
        pickers[2].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (oldVal == 0) {
                    weight = UnitConverter.kgToLb(weight);
                    weight = Math.max(weight, UnitConverter.roundWeight(UnitConverter.kgToLb(15)));
                    weight = Math.min(weight, UnitConverter.roundWeight(UnitConverter.kgToLb(300.9f)));
                } else {
                    weight = UnitConverter.lbToKg(weight);
                    weight = Math.max(weight, 15);
                    weight = Math.min(weight, 300.9f);
                }

                updateUnitLabels(newVal, weight, showUnit);
            }
        });

        weight = StepUtils.getWeightValue(context);
        updateUnitLabels(unitIndex, weight, showUnit);

    }

    private void setupValueRange(NumberPickerView picker, int minValue, int maxValue) {
        this.minValue = minValue;
        int rangeLength = maxValue - minValue;
        String[] values = new String[rangeLength + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(i + minValue);
        }

        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setDisplayedValues(values);
        picker.setMaxValue(values.length - 1);
    }

    private void setDisplayedStrings(NumberPickerView picker, String[] values) {
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
    }

    private void setPickerValue(NumberPickerView picker, int realIndex, int compensate) {
        int minValue = picker.getMinValue();
        int maxValue = picker.getMaxValue();
        int value = realIndex - compensate;
        if (value >= minValue && value <= maxValue)
            picker.setValue(value);
    }

    private void updateUnitLabels(int unitType, float weight, boolean showUnit) {
        if (unitType == 0) {
            setupValueRange(pickers[0], 15, 300);
            unitLabel.setText(context.getString(R.string.unit_kg));

        } else {
            setupValueRange(pickers[0], (int) UnitConverter.kgToLb(15), (int) UnitConverter.kgToLb(300.9f));
            unitLabel.setText(context.getString(R.string.unit_lb));
        }

        if (showUnit) {
            unitLabel.setText(StringDecoder.decode("", ""));
            unitLabel.setVisibility(View.INVISIBLE);
            pickers[2].setVisibility(View.VISIBLE);
        } else {
            unitLabel.setVisibility(View.VISIBLE);
            pickers[2].setVisibility(View.GONE);
        }

        setPickerValue(pickers[0], (int) weight, minValue);
        setPickerValue(pickers[1], (int) (weight * 10) % 10, 0);
    }

    public int getUnitIndex() {
        return pickers[2].getValue();
    }

    public float getWeightValue() {
        return pickers[0].getValue() + minValue + pickers[1].getValue() * 0.1f;
    }

}
