/*
 * Shows three training levels in a RecyclerView and keeps the chosen level as a plan number from 1
 * to 3, stored through ReminderHelper. The adapter owns which row is highlighted. A tap travels
 * from PlanViewHolder.onClick to PlanAdapter.onPlanSelected, which repaints the old and new rows
 * and forwards the 0-based position to the fragment's listener, which turns it into the 1-based
 * plan. In standalone mode the title is hidden and nothing is saved on selection, so the host must
 * call savePlan. Otherwise every selection is saved at once. The stored plan is preselected on
 * creation through the same path, so selectedPlan starts from the stored value.
 */
package walking.weightloss.walk.tracker.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.model.PlanItem;
import unnamed.LanguageUtils;
import unnamed.ReminderHelper;

public class SelectTrainingPlanFragment extends Fragment {

    /**
     * Argument key read by readArguments; if it is missing, isStandalone keeps its default of
     * false.
     */
    private static final String ARG_IS_STANDALONE = "ARG_IS_STANDALONE";

    private RecyclerView planList;

    /**
     * When true, the title is hidden and selections are held in selectedPlan until savePlan is
     * called from outside.
     */
    private boolean isStandalone = false;

    private TextView title;

    /**
     * Plan 只有三个可选项，因此用 1 ～ 3 --- 初级、中级、高级
     */
    private int selectedPlan = 1;

    public static SelectTrainingPlanFragment newInstance(boolean isStandalone) {
        Bundle args = new Bundle();
        // The flag is passed through the arguments bundle, so the framework can restore it when it
        // recreates the fragment.
        args.putBoolean(ARG_IS_STANDALONE, isStandalone);

        SelectTrainingPlanFragment fragment = new SelectTrainingPlanFragment();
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_guide_select_training_plan, container, false);

        bindViews(root);

        // readArguments must run before setupPlanList, because setupPlanList reads isStandalone
        // both for the title's visibility and inside the selection listener.
        readArguments();

        setupPlanList();

        return root;
    }

    private void bindViews(View root) {
        planList = (RecyclerView) root.findViewById(R.id.recyclerView);
        title = (TextView) root.findViewById(R.id.title);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            isStandalone = args.getBoolean(ARG_IS_STANDALONE, false);
        }
    }

    private void setupPlanList() {
        if (isStandalone) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }

        Context context = getContext();
        // The saved locale's language code is lowercased before matching. Only "fr" changes the
        // title size, to 24 scaled pixels (the unit setTextSize(float) uses), and every other
        // language keeps the size set in the layout.
        String language = LanguageUtils.getSavedLocale(context).getLanguage().toLowerCase();
        switch (language){
            case "fr":
                title.setTextSize(24);
                break;
            default:
                break;
        }

        // The order of this list fixes the position-to-plan mapping: index 0 is plan 1 (beginner),
        // 1 is plan 2 (intermediate), and 2 is plan 3 (advanced).
        List<PlanItem> items = new ArrayList<>();
        items.add(new PlanItem(R.string.beginner,
                               R.string.beginner_desc,
                               R.drawable.ic_level_1,
                               R.drawable.bg_plan_beginner));

        items.add(new PlanItem(R.string.intermediate,
                               R.string.intermediate_desc,
                               R.drawable.ic_level_2,
                               R.drawable.bg_plan_intermediate));

        items.add(new PlanItem(R.string.advanced,
                               R.string.advanced_desc,
                               R.drawable.ic_level_3,
                               R.drawable.bg_plan_advanced));

        PlanAdapter adapter = new PlanAdapter(getContext(),
                                              items,
                                              new PlanViewHolder.PlanSelectListener() {
                                                  @Override
                                                  public void onPlanSelected(int position) {
                                                      // Converts the 0-based row to the 1-based plan;
                                                      // tapping the third row (position 2) sets plan 3.
                                                      selectedPlan = position + 1;

                                                      // In standalone mode the choice is only kept in
                                                      // memory here, and is written when the host calls
                                                      // savePlan.
                                                      if (!isStandalone) {
                                                          savePlan();
                                                      }
                                                  }
                                              });
        planList.setAdapter(adapter);
        planList.setLayoutManager(new LinearLayoutManager(getContext()));
        planList.addItemDecoration(new SpacingItemDecoration(
                getContext().getResources().getDimensionPixelSize(R.dimen.training_plan_vertical_spacing)));

        // Preselects the stored plan through the same code a tap uses. A stored 2 becomes position
        // 1, highlights the intermediate row, and goes on to the listener, which sets selectedPlan
        // back to 2 and, when not standalone, writes it again.
        adapter.onPlanSelected(ReminderHelper.getStoredPlanType(context) - 1);
    }

    /**
     * Persists whatever selectedPlan holds at the time. Because of the preselection in
     * setupPlanList, that value is the stored plan until the user taps another row.
     */
    public void savePlan() {
        ReminderHelper.setStoredPlanType(getContext(), this.selectedPlan);
    }

    /**
     * Makes the whole row the click target and reports its layout position to the listener. A
     * holder that has no listener ignores taps.
     */
    private static class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        PlanSelectListener listener;

        final TextView title;

        final TextView description;

        final ImageView levelIcon;

        /**
         * Only the selected row shows selectedBg and selectedIcon, and every other row shows
         * unselectedBg instead; onBindViewHolder switches between the two.
         */
        final ImageView selectedBg;

        final View unselectedBg;

        final ImageView selectedIcon;

        PlanViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            description = (TextView) itemView.findViewById(R.id.tv_description);
            levelIcon = (ImageView) itemView.findViewById(R.id.iv_level);

            selectedBg = (ImageView) itemView.findViewById(R.id.iv_plan_selected_bg);
            unselectedBg = itemView.findViewById(R.id.iv_plan_unselected_bg);

            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_plan_selected_icon);
        }

        void setListener(PlanSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getLayoutPosition gives the row's position as currently laid out, and the
                // fragment then maps it to a plan number with +1.
                listener.onPlanSelected(getLayoutPosition());
            }
        }

        interface PlanSelectListener {

            void onPlanSelected(int position);
        }
    }

    /**
     * The adapter sits between its holders and the fragment. It registers itself as each holder's
     * listener, so it can update selectedPosition and repaint rows before passing the position on
     * to the fragment's listener.
     */
    private static class PlanAdapter extends RecyclerView.Adapter<PlanViewHolder> implements PlanViewHolder.PlanSelectListener {

        /**
         * Holds the context weakly, so the adapter does not by itself keep that context from being
         * garbage collected.
         */
        private final WeakReference<Context> contextRef;

        private final List<PlanItem> plans;

        private final PlanViewHolder.PlanSelectListener listener;

        /**
         * -1 means no row is highlighted yet; the first call to onPlanSelected replaces it.
         */
        private int selectedPosition = -1;

        PlanAdapter(Context context,
                    @NonNull List<PlanItem> plans,
                    PlanViewHolder.PlanSelectListener listener) {

            this.contextRef = new WeakReference<>(context);
            this.plans = plans;
            this.listener = listener;
        }

        @Override
        public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_training_plan,
                                               parent,
                                               false);

            PlanViewHolder holder = new PlanViewHolder(root);
            holder.setListener(this);

            return holder;
        }

        @Override
        public void onBindViewHolder(PlanViewHolder holder, int position) {
            PlanItem item = plans.get(position);
            Context context = this.contextRef.get();

            holder.title.setText(item.getTitleRes());
            holder.description.setText(item.getDescriptionRes());
            holder.levelIcon.setImageResource(item.getLevelIconRes());

            // Both branches set all three selection views, so a recycled holder that was last
            // bound as selected is fully reset when it is bound to an unselected row.
            if (selectedPosition == position) {
                holder.selectedBg.setImageResource(item.getSelectedBgRes());

                holder.selectedBg.setVisibility(View.VISIBLE);
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.unselectedBg.setVisibility(View.INVISIBLE);
            } else {
                holder.selectedBg.setVisibility(View.INVISIBLE);
                holder.selectedIcon.setVisibility(View.INVISIBLE);
                holder.unselectedBg.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }

        @Override
        public void onPlanSelected(int position) {
            int prevSelectedPosition = selectedPosition;
            // selectedPosition is updated before the notifications, so the rows rebound because of
            // them see the new value. For example, moving the selection from row 0 to row 2
            // rebinds rows 0 and 2, which removes the highlight from 0 and adds it to 2.
            this.selectedPosition = position;

            notifyItemChanged(prevSelectedPosition);
            notifyItemChanged(position);

            // This forwards the position to the fragment, which converts it to a plan number and
            // may save it.
            if (listener != null) {
                listener.onPlanSelected(position);
            }
        }
    }

    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds the gap below every item, including the last one, and leaves the other sides at
            // zero.
            outRect.bottom = this.spacing;
        }
    }

}
