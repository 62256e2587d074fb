/*
 * Fragment that shows three fixed goals in a RecyclerView, with the first one preselected. Tapping
 * a goal makes it the only selected one. onCreateView inflates the layout, finds the list, then
 * fills the items and attaches the adapter, layout manager, spacing decoration and entry
 * animation. Once the view exists, a show event is tracked, and language settings are applied when
 * the fragment attaches.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SelectGoalFragment extends Fragment implements OnItemClickListener {
    /**
     * Computed once, when the class is initialised, from the result of the decrypt call.
     */
    public static final String tag = StringDecryptor.decrypt("PGUvZSp0JW8YbAlyLWcmZS90", "JAAwbnLr");


    private RecyclerView recyclerView;
    protected ArrayList<GoalItem> goalItems = new ArrayList<>();
    protected GoalAdapter adapter;

    private void bindRecyclerView(View root){
        recyclerView = root.findViewById(walking.weightloss.walk.tracker.R.id.rv_list);
    }

    /**
     * With no activity, the method returns before clearing, so the list keeps whatever it held; on
     * a first run that is an empty list. Otherwise it rebuilds the list from scratch with exactly
     * three items, and only the first is marked selected.
     */
    private void populateItems(ArrayList<GoalItem> list){
        Context context = getActivity();
        if(context == null){
            return;
        }
        list.clear();
        GoalItem goal1 = new GoalItem();
        goal1.setIconRes(walking.weightloss.walk.tracker.R.drawable.ic_loseweight);
        goal1.setTitle(context.getString(walking.weightloss.walk.tracker.R.string.lose_weight));
        goal1.setSelected(true);
        list.add(goal1);
        GoalItem goal2 = new GoalItem();
        goal2.setIconRes(walking.weightloss.walk.tracker.R.drawable.ic_getfitter);
        goal2.setTitle(context.getString(walking.weightloss.walk.tracker.R.string.get_fitter));
        list.add(goal2);
        GoalItem goal3 = new GoalItem();
        goal3.setIconRes(walking.weightloss.walk.tracker.R.drawable.ic_sleepbetter);
        goal3.setTitle(context.getString(walking.weightloss.walk.tracker.R.string.sleep_better));
        list.add(goal3);
    }

    private void initViews(){

    }

    /**
     * Runs inside onCreateView, after bindRecyclerView has set recyclerView. Calling it earlier
     * would dereference a null list view. The adapter wraps the same goalItems list that
     * onItemClick changes later.
     */
    private void setupList(){
        Context context = getContext();
        populateItems(goalItems);
        adapter = new GoalAdapter(goalItems);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SpaceItemDecoration decoration = new SpaceItemDecoration(context,0,14,0,14);
        recyclerView.addItemDecoration(decoration);
        // load layout animation
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(AnimationUtils.loadAnimation(context,walking.weightloss.walk.tracker.R.anim.plan_step_bottom_in));
        recyclerView.setLayoutAnimation(layoutAnimationController);
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static SelectGoalFragment newInstance(){
        Bundle args = new Bundle();
        SelectGoalFragment mInstance = new SelectGoalFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(walking.weightloss.walk.tracker.R.layout.fragment_guide_select_goal,container,false);
        bindRecyclerView(root);
        initViews();
        setupList();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, so recreating the view records the show event again.
        FunnelTracker.track(getContext(), PaywallTier.SELECT_GOAL, EventType.SHOW);
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position, Object data) {
        // Only negative positions and an empty list are filtered out here. position must also be
        // below goalItems.size(), or get(position) throws.
        if (goalItems != null && position >= 0 && goalItems.size() > 0) {
            // Clearing every item first keeps exactly one item selected. For example, with three
            // items and a tap on position 2, items 0 and 1 become unselected and item 2 becomes
            // selected.
            for (int i = 0;i < goalItems.size();i++){
                goalItems.get(i).setSelected(false);
            }
            goalItems.get(position).setSelected(true);
            // The adapter parameter hides the field of the same name, so the null check and the
            // refresh use the adapter that reported the click.
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach, with the context the fragment is attaching to.
        LanguageUtils.applyLanguage(context);
    }
}
