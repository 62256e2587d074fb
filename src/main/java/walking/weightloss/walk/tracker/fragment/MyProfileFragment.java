/*
 * Profile page that lets the user set height and weight through picker dialogs and shows the
 * stored values as formatted text. Each row's click handler builds a MaterialDialog builder, wraps
 * it in a picker dialog, and on confirm reads the value and unit index, saves them through
 * StepUtils and refreshes both labels. Display text always comes back from StepUtils, never
 * straight from the dialog.
 */
package walking.weightloss.walk.tracker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import walking.weightloss.walk.tracker.R;
import unnamed.LanguageUtils;
import unnamed.StepUtils;
import unnamed.MenuDialogs;
import unnamed.HeightPickerDialog;
import unnamed.WeightPickerDialog;

public class MyProfileFragment extends Fragment {

  private RelativeLayout heightLayout;
  private TextView heightValue;
  private RelativeLayout weightLayout;
  private TextView weightValue;

  /**
   * Arguments are set to an empty bundle, so the fragment takes no parameters.
   */
  public static MyProfileFragment newInstance() {
    Bundle args = new Bundle();
    MyProfileFragment fragment = new MyProfileFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    LanguageUtils.applyLanguage(context);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_guide_my_profile, container, false);

    bindViews(v);
    configureDefaults();
    setupListeners();

    return v;
  }

  private void bindViews(View view) {
    heightLayout = (RelativeLayout) view.findViewById(R.id.height_layout);
    heightValue = (TextView) view.findViewById(R.id.height_value);
    weightLayout = (RelativeLayout) view.findViewById(R.id.weight_layout);
    weightValue = (TextView) view.findViewById(R.id.weight_value);
  }

  private void configureDefaults() {

  }

  private void setupListeners() {
    heightLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        MaterialDialog.Builder builder = MenuDialogs.createNumberPickerDialog(v.getContext())
            .positiveText(R.string.btn_confirm_ok)
            .negativeText(R.string.btn_cancel);
        builder
            .title(R.string.height)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Unit index 0 reads the metric value and any other index reads the imperial one.
                // Example: index 1 stores the imperial height with type 1, leaving StepUtils to
                // interpret the units.
                int type = ((HeightPickerDialog) dialog).getUnitIndex();
                float height = 0;
                if (type != 0) {
                  height = ((HeightPickerDialog) dialog).getImperialValue();
                } else {
                  height = ((HeightPickerDialog) dialog).getMetricValue();
                }

                // The false flag is passed through unchanged; its meaning lies in StepUtils.
                StepUtils.setHeight(dialog.getContext(), height, type, false);
                refreshValues();
              }
            });
        // The confirm callback casts its dialog to HeightPickerDialog, so the builder must be
        // shown through this picker and not built directly.
        new HeightPickerDialog(v.getContext(), builder, true).show();
      }
    });

    weightLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MaterialDialog.Builder builder = MenuDialogs.createNumberPickerDialog(v.getContext())
            .positiveText(R.string.btn_confirm_ok)
            .negativeText(R.string.btn_cancel);
        builder
            .title(R.string.weight)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Unlike height, weight has no unit branch: the picker gives one value, passed on
                // with its unit index.
                float weight = ((WeightPickerDialog) dialog)
                    .getWeightValue();
                int type = ((WeightPickerDialog) dialog)
                    .getUnitIndex();
                StepUtils.setWeight(dialog.getContext(), weight, type, false);
                refreshValues();
              }
            });
        new WeightPickerDialog(v.getContext(), builder, true).show();
      }
    });

    // Fills both labels once on view creation, before any dialog has been used.
    refreshValues();
  }

  private void refreshValues() {
    Context context = getContext();
    // A dialog can be confirmed after the fragment has detached; then getContext is null and the
    // labels are left alone.
    if (context != null) {
      heightValue.setText(StepUtils.getHeightDisplay(context));
      weightValue.setText(StepUtils.getWeightDisplay(context));
    }
  }
}
