package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public class ActionDialogFragment extends DialogFragment {

    private View primaryButton;
    private View secondaryButton;

    private View.OnClickListener primaryClickListener = null;

    private View.OnClickListener secondaryClickListener = null;
    private Activity hostActivity;


    // Dismisses the dialog, ignoring any failure
    private void dismissSafely() {
        try {
            b2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Looks up both buttons in the inflated layout
    private void bindViews(View view) {
        primaryButton = view.findViewById(ViewIds.PRIMARY_BUTTON);
        secondaryButton = view.findViewById(ViewIds.SECONDARY_BUTTON);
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
        View view = inflater.inflate(Layouts.ACTION_DIALOG, null);

        bindViews(view);
        setupClickListeners();


        d2().getWindow().setBackgroundDrawableResource(Drawables.BACKGROUND);
        d2().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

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

    public void z0(Bundle savedInstanceState) {
        super.z0(savedInstanceState);

    }

}
