package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.R;

public class WorkoutWeeklyProgressView extends LinearLayout {

    private List<WorkoutWeekDayView> dayViews = new ArrayList();

    public WorkoutWeeklyProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews(context, attributeSet);
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_weekly_progress, this, true);
        this.dayViews.add((WorkoutWeekDayView)findViewById(R.id.wdv0));
        this.dayViews.add((WorkoutWeekDayView)findViewById(R.id.wdv1));
        this.dayViews.add((WorkoutWeekDayView)findViewById(R.id.wdv2));
        this.dayViews.add((WorkoutWeekDayView)findViewById(R.id.wdv3));
        this.dayViews.add((WorkoutWeekDayView)findViewById(R.id.wdv4));
        this.dayViews.add((WorkoutWeekDayView)findViewById(R.id.wdv5));
        this.dayViews.add((WorkoutWeekDayView)findViewById(R.id.wdv6));
    }

    public void setDayStates(int trainedBits, int restBits) {
        for(int i = 0;i < this.dayViews.size();++i) {
            boolean isTrained = (trainedBits & 1 << i) != 0;
            boolean isRest = (restBits & 1 << i) != 0;
            this.dayViews.get(i).setDayState(isTrained, isRest);
        }

    }
}
