package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import walking.weightloss.walk.tracker.R;

public class GuideProfileFragment extends Fragment {
    public static final String TAG = StringDecoder.decode("", "");

    private RelativeLayout heightLayout,weightLayout;
    private TextView heightValue,weightValue;

    private void bindViews(View view) {
        heightLayout = view.findViewById(R.id.height_layout);
        heightValue = view.findViewById(R.id.height_value);

        weightLayout = view.findViewById(R.id.weight_layout);
        weightValue = view.findViewById(R.id.weight_value);
    }

    private void initData() {

    }

    private void setupClicks() {
        heightLayout.setOnClickListener(v -> {
            //选择高度
            MaterialDialog.Builder sbd = MenuDialogs
                    .createNumberPickerDialog(v.getContext()).positiveText(R.string.dialog_ok).negativeText(R.string.dialog_cancel);
            sbd.title(R.string.height_picker_title).onPositive((dialog, which) -> {
                //选择好高度后回调
                HeightPickerDialog picker = ((HeightPickerDialog) dialog);
                float fmValue;
                int unit = picker.getUnitIndex();
                if (unit == 0) {
                    fmValue = picker.getMetricValue();
                } else {
                    fmValue = picker.getImperialValue();
                }
                StepUtils.setHeight(dialog.getContext(), fmValue, unit, false);
                refreshValues();
            });

            HeightPickerDialog picker = new HeightPickerDialog(v.getContext(), sbd, true);
            picker.show();
        });

        weightLayout.setOnClickListener(v -> {
            //选择体重
            MaterialDialog.Builder sbd = MenuDialogs
                    .createNumberPickerDialog(v.getContext()).positiveText(R.string.dialog_ok).negativeText(R.string.dialog_cancel);
            sbd.title(R.string.weight).onPositive((dialog, which) -> {
                WeightPickerDialog weightPickerDialog = (WeightPickerDialog) dialog;
                //选择好体重后回调
                StepUtils.setWeight(dialog.getContext(),
                        weightPickerDialog.getWeightValue(),
                        weightPickerDialog.getUnitIndex(),
                        false);
                refreshValues();
            });

            WeightPickerDialog picker = new WeightPickerDialog(v.getContext(), sbd, true);
            picker.show();
        });

        refreshValues();
    }


    public static GuideProfileFragment newInstance() {
        Bundle args = new Bundle();
        GuideProfileFragment fragment = new GuideProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshValues() {
        Context context = getContext();
        if (context != null) {
            //高度
            heightValue.setText(StepUtils.getHeightDisplay(context));
            //体重
            weightValue.setText(StepUtils.getWeightDisplay(context));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_my_profile, container, false);

        bindViews(view);

        initData();

        setupClicks();

        FunnelTracker.track(getContext(),
                PaywallTier.GUIDE, EventType.SHOW);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LanguageUtils.applyLanguage(context);
    }
}
