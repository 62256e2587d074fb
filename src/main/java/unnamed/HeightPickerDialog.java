/*
 * Shows a height or stride either as whole centimetres on one wheel or as feet and inches on two,
 * with a third wheel that switches unit. The builder must carry the custom view holding the three
 * wheels and two labels, which the constructor looks up. Switching unit converts the current
 * reading through UnitConverter and redraws the wheels; getMetricValue and getImperialValue read
 * the wheels back in either unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import walking.weightloss.walk.tracker.R;

/**
 * Number-picker dialog for a height (25-250 cm) or a stride (10-100 cm), in cm (unit 0) or feet and inches (unit 1),
 * with an optional unit picker. Built on MenuDialogs.createNumberPickerDialog's custom view.
 */
public class HeightPickerDialog extends MaterialDialog {

    private final Context context;
    private final NumberPickerView[] pickers = new NumberPickerView[3];
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final boolean showUnit;
    private final int minCm;
    private final int maxCm;
    /**
     * The unit the wheels show now, 0 for cm and 1 for feet and inches; only showValue changes it.
     */
    private int unit;

    /** A height picker that starts at the saved height and unit. */
    public HeightPickerDialog(Context context, MaterialDialog.Builder builder, boolean showUnit) {
        this(context, builder, showUnit, false, true, StepUtils.getHeight(context), StepUtils.getUnitType(context));
    }

    /**
     * @param unused   callers pass false; what the flag chose is not known
     * @param isHeight true: a height (25-250 cm), false: a stride (10-100 cm)
     * @param value    the starting value in the given unit (cm, or inches for unit 1)
     */
    public HeightPickerDialog(Context context, MaterialDialog.Builder builder, boolean showUnit, boolean unused,
                              boolean isHeight, float value, int unit) {
        super(builder);
        this.context = context;
        this.showUnit = showUnit;
        this.minCm = isHeight ? 25 : 10;
        this.maxCm = isHeight ? 250 : 100;
        pickers[0] = (NumberPickerView) findViewById(R.id.npv_number1);
        pickers[1] = (NumberPickerView) findViewById(R.id.npv_number2);
        pickers[2] = (NumberPickerView) findViewById(R.id.npv_number3);
        firstLabel = (TextView) findViewById(R.id.tv_text1);
        secondLabel = (TextView) findViewById(R.id.tv_text2);
        setValues(pickers[2], new String[]{context.getString(R.string.unit_cm), context.getString(R.string.unit_ft)});
        // Any unit other than 0 is shown as feet and inches.
        pickers[2].setValue(unit == 0 ? 0 : 1);
        pickers[2].setVisibility(showUnit ? View.VISIBLE : View.GONE);
        pickers[2].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // getValue still reads the old unit, because this.unit changes only inside
                // showValue; the reading is then converted to the new unit. E.g. 170 cm switched
                // to ft gives about 66.9 in, shown as 5 ft 7 in.
                float current = getValue();
                showValue(newVal, newVal == 0 ? UnitConverter.inchToCm(current) : UnitConverter.cmToInch(current));
            }
        });
        showValue(unit, value);
    }

    private static void setValues(NumberPickerView picker, String[] values) {
        // The range drops to 0 before the new labels are set, so the old range never outgrows a
        // shorter label array; it is then widened to the label count.
        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setDisplayedValues(values);
        picker.setMaxValue(values.length - 1);
    }

    private static String[] range(int from, int to) {
        // Both ends are inclusive: range(0, 11) gives the 12 labels of the inch wheel.
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(from + i);
        }
        return values;
    }

    private static void select(NumberPickerView picker, int index) {
        // Clamps the index into the wheel's range, so an out-of-range start value selects the
        // nearest end.
        picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), index)));
    }

    private void showValue(int unit, float value) {
        this.unit = unit;
        if (unit == 0) {
            setValues(pickers[0], range(minCm, maxCm));
            // Wheel index 0 stands for minCm; a height of 170 cm selects index 145.
            select(pickers[0], Math.round(value) - minCm);
            firstLabel.setText(context.getString(R.string.unit_cm));
            pickers[1].setVisibility(View.GONE);
            secondLabel.setVisibility(View.GONE);
        } else {
            // The cm limits become inch limits. For a height, 25 cm is about 10 in and 250 cm
            // about 98 in, so the feet wheel runs 0 to 8; for a stride it runs 0 to 3.
            int minInches = Math.round(UnitConverter.cmToInch(minCm));
            int maxInches = Math.round(UnitConverter.cmToInch(maxCm));
            int inches = Math.max(minInches, Math.min(maxInches, Math.round(value)));
            setValues(pickers[0], range(minInches / 12, maxInches / 12));
            select(pickers[0], inches / 12 - minInches / 12);
            setValues(pickers[1], range(0, 11));
            // The remainder picks the inch wheel; 67 in shows as 5 ft and 7 in.
            select(pickers[1], inches % 12);
            firstLabel.setText(context.getString(R.string.unit_ft));
            secondLabel.setText(context.getString(R.string.unit_inche));
            pickers[1].setVisibility(View.VISIBLE);
            secondLabel.setVisibility(View.VISIBLE);
        }
    }

    private float getValue() {
        return unit == 0 ? getMetricValue() : getImperialValue();
    }

    /** 0: cm, 1: feet and inches. */
    public int getUnitIndex() {
        // When the unit wheel is hidden its value is ignored, and the unit last given to showValue
        // is returned.
        return showUnit ? pickers[2].getValue() : unit;
    }

    /** The value in cm. */
    public float getMetricValue() {
        if (unit != 0) {
            // Rounded to whole cm to match the cm wheel's steps.
            return Math.round(UnitConverter.inchToCm(getImperialValue()));
        }
        return pickers[0].getValue() + minCm;
    }

    /** The value in inches, not below the cm picker's minimum. */
    public float getImperialValue() {
        if (unit == 0) {
            return Math.round(UnitConverter.cmToInch(getMetricValue()));
        }
        int minInches = Math.round(UnitConverter.cmToInch(minCm));
        // The feet index is shifted back by the feet offset, times 12, plus the inches. The floor
        // turns, for a height, 0 ft 3 in into 10 in.
        return Math.max(minInches, (pickers[0].getValue() + minInches / 12) * 12 + pickers[1].getValue());
    }
}
