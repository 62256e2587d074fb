package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AttrIdSets;

import walking.weightloss.walk.tracker.R;

public class WorkoutWeekDayView extends FrameLayout {

    private View background;
    private TextView dayLabel;
    private ImageView statusIcon;

    public WorkoutWeekDayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews(context, attributeSet);
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_workout_weekday, this, true);
        this.background = findViewById(R.id.v_bg);
        this.dayLabel = (TextView)findViewById(R.id.tv_weekday_idx);
        this.statusIcon = (ImageView)findViewById(R.id.iv_weekday_status);
        TypedArray ta = this.getContext().obtainStyledAttributes(attributeSet, AttrIdSets.workoutWeekDay, 0, 0);
        this.dayLabel.setText(String.valueOf(ta.getInt(0, 1)));
        ta.recycle();
    }

    public void setDayState(boolean isTrained, boolean isRest) {
        if (isTrained) {
            this.background.setBackground(null);
            this.statusIcon.setVisibility(VISIBLE);
        } else if (isRest)  {
            this.background.setBackgroundResource(R.drawable.shape_weekday_undone_restday);
            this.statusIcon.setVisibility(INVISIBLE);
        } else {
            this.background.setBackgroundResource(R.drawable.shape_weekday_undone);
            this.statusIcon.setVisibility(INVISIBLE);
        }

    }
}
