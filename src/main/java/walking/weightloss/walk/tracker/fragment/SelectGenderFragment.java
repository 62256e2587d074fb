/*
 * Lets the user choose between two genders by tapping one of two icons, stores the choice through
 * StepUtils and sends a local broadcast so other parts of the app in the same process can react.
 * When the view is created, setupListeners dims both labels and restores a stored choice if the
 * "key_gender" preference exists. It then attaches the two click handlers. Both the restore path
 * and every tap end in updateGender, which repaints both sides together so the chosen one looks
 * selected and the other looks off.
 */
package walking.weightloss.walk.tracker.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import walking.weightloss.walk.tracker.R;
import unnamed.LanguageUtils;
import unnamed.StepUtils;
import unnamed.FontManager;

public class SelectGenderFragment extends Fragment {

    /**
     * These values are what is written through StepUtils.setGender and compared in updateGender,
     * so they must stay in step with whatever reads the stored gender elsewhere.
     */
    private static final int MALE = 0;

    private static final int FEMALE = 1;

    private int selectedGender = -1;

    private ImageView maleIcon;

    private ImageView maleCheck;

    private TextView maleText;

    private ImageView femaleIcon;

    private ImageView femaleCheck;

    private TextView femaleText;

    public static SelectGenderFragment newInstance() {

        // The bundle is empty, but attaching it means getArguments returns a bundle rather than
        // null.
        Bundle arguments = new Bundle();

        SelectGenderFragment instance = new SelectGenderFragment();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs on every attach, which happens before onCreateView inflates the layout.
        LanguageUtils.applyLanguage(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutRes = R.layout.fragment_guide_select_gender;

        View root = inflater.inflate(layoutRes, container, false);

        // The views must be bound first, because setupListeners and updateGender dereference these
        // fields and would throw a NullPointerException if they were still null.
        bindViews(root);

        initState();

        setupListeners();

        return root;
    }

    /**
     * 绑定 View
     */
    private void bindViews(View root) {
        femaleIcon = (ImageView) root.findViewById(R.id.iv_female);

        femaleCheck = (ImageView) root.findViewById(R.id.iv_female_check);

        femaleText = (TextView) root.findViewById(R.id.tv_female);

        maleIcon = (ImageView) root.findViewById(R.id.iv_male);

        maleCheck = (ImageView) root.findViewById(R.id.iv_male_check);

        maleText = (TextView) root.findViewById(R.id.tv_male);
    }

    private void initState() {
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        // Both labels start half transparent, so on a first run with nothing stored neither option
        // looks chosen.
        femaleText.setAlpha(0.5f);

        maleText.setAlpha(0.5f);

        Context context = getContext();
        // The saved gender is restored only when the preference exists, so a default returned by
        // getGender is not shown as a choice the user never made.
        if (StepUtils.hasPref(context, "key_gender")) {
            int gender = StepUtils.getGender(context);

            updateGender(gender);
        }

        femaleIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = v.getContext();

                // The choice is stored before the broadcast is sent, so a receiver that reads the
                // stored gender when it gets the intent sees the new value.
                StepUtils.setGender(context, FEMALE, false);
                LocalBroadcastManager.getInstance(context)
                                     .sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_SELECT_GENDER"));

                updateGender(FEMALE);
            }
        });

        maleIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = v.getContext();

                StepUtils.setGender(context, MALE, false);
                LocalBroadcastManager.getInstance(context)
                                     .sendBroadcast(new Intent("walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_SELECT_GENDER"));

                updateGender(MALE);
            }
        });
    }

    /**
     * 更新性别
     */
    private void updateGender(int gender) {
        // Any value other than MALE takes the second branch, and that includes FEMALE and any
        // other stored number. For example, gender 1 gives the female icon its "on" background,
        // shows its check, sets its label to full opacity with the selected typeface, and turns
        // the male side off.
        if (gender == MALE) {
            femaleIcon.setBackgroundResource(R.drawable.shape_round_gender_off);
            femaleCheck.setVisibility(View.INVISIBLE);
            femaleText.setAlpha(0.5f);
            femaleText.setTypeface(FontManager.getInstance().getNormalTypeface());

            maleIcon.setBackgroundResource(R.drawable.shape_round_gender_male_on);
            maleCheck.setVisibility(View.VISIBLE);
            maleText.setAlpha(1f);
            maleText.setTypeface(FontManager.getInstance().getSelectedTypeface());
        } else {
            femaleIcon.setBackgroundResource(R.drawable.shape_round_gender_female_on);
            femaleCheck.setVisibility(View.VISIBLE);
            femaleText.setAlpha(1f);
            femaleText.setTypeface(FontManager.getInstance().getSelectedTypeface());

            maleIcon.setBackgroundResource(R.drawable.shape_round_gender_off);
            maleCheck.setVisibility(View.INVISIBLE);
            maleText.setAlpha(0.5f);
            maleText.setTypeface(FontManager.getInstance().getNormalTypeface());
        }
    }

}
