package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import walking.weightloss.walk.tracker.R;

public class ActionDialogFragment extends DialogFragment {

    private View primaryButton;
    private View secondaryButton;

    private View.OnClickListener primaryClickListener = null;

    private View.OnClickListener secondaryClickListener = null;
    private Activity hostActivity;


    // Dismisses the dialog, ignoring any failure
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Looks up both buttons in the inflated layout
    private void bindViews(View view) {
        primaryButton = view.findViewById(R.id.btn_primary);
        secondaryButton = view.findViewById(R.id.btn_secondary);
    }

    // Each button calls its listener, then dismisses the dialog
    private void setupClickListeners() {
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (primaryClickListener != null) {
                    primaryClickListener.onClick(v);
                }
                dismissSafely();
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondaryClickListener != null) {
                    secondaryClickListener.onClick(v);
                }
                dismissSafely();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedState) {
        View view = inflater.inflate(R.layout.dialog_action, null);

        bindViews(view);
        setupClickListeners();


        requireDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    public void setPrimaryClickListener(View.OnClickListener listener) {
        primaryClickListener = listener;
    }



    public void setSecondaryClickListener(View.OnClickListener listener) {
        secondaryClickListener = listener;
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity; // Store the actual Activity
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
