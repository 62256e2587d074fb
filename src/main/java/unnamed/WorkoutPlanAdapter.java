package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.ContainerActivity;
import walking.weightloss.walk.tracker.view.WorkoutWeeklyProgressView;

public class WorkoutPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int completedCount = 0;
    private int totalCount = 0;
    private int progressPercent = 0;
    private Context context;
    private SparseArray<List<DayRecord>> weekDays = new SparseArray<>();
    private int levelDrawableRes;

    public WorkoutPlanAdapter(Context context, int level, List<DayRecord> days) {
        this.context = context.getApplicationContext();
        this.levelDrawableRes = levelDrawable(level);
        int totalDays = days.size();
        int weekIndex = 0;
        // Days are grouped into weeks of seven
        for (int i = 0; i < totalDays; i += 7) {
            weekDays.put(weekIndex, new ArrayList<>());
            for (int j = 0; j < 7; j++) {
                DayRecord dayRecord = days.get(i + j);
                if (dayRecord.completed) {
                    this.completedCount++;
                }
                this.totalCount++;
                weekDays.get(weekIndex).add(dayRecord);
            }
            weekIndex++;
        }
        this.progressPercent = (this.completedCount * 100) / this.totalCount;
    }

    public static int levelDrawable(int level) {
        switch (level) {
            case 2:
                return R.drawable.ic_level_2;
            case 3:
                return R.drawable.ic_level_3;
            default:
                return R.drawable.ic_level_1;
        }
    }

    @Override
    public int getItemCount() {
        return weekDays.size() + 1;
    }

    // Position 0 is the status header, every other row is one week
    @Override
    public int getItemViewType(int position) {
        return position < 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<DayRecord> dayRecords;
        if (getItemViewType(position) == 1) {
            WeeklyProgressHolder weeklyHolder = (WeeklyProgressHolder) holder;
            dayRecords = weekDays.get(position - 1);
            weeklyHolder.weekText.setText(context.getString(R.string.week_number, String.valueOf(position)));
            // Bit masks with one bit per day of the week
            int completedFlags = 0;
            int skippedFlags = 0;
            int count = 0;
            int firstToDo = -1;
            for (int day = 0; day < dayRecords.size(); day++) {
                DayRecord dayRecord = dayRecords.get(day);
                if (dayRecord.completed) {
                    completedFlags |= 1 << day;
                    count++;
                } else if (firstToDo < 0) {
                    firstToDo = (position - 1) * 7 + day;
                }
                if (dayRecord.getStatus() == 0) {
                    skippedFlags |= 1 << day;
                }
            }
            weeklyHolder.weeklyProgressView.setDayStates(completedFlags, skippedFlags);
            SpannableStringBuilder span = new SpannableStringBuilder(String.valueOf(count));
            span.append(StringDecryptor.decrypt("", ""));
            span.append(String.valueOf(7));
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white_40)), 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            weeklyHolder.dayText.setText(span);
            // A tap opens the training info page of the week's first day not yet completed (its index in the plan)
            final int dayIndex = firstToDo;
            weeklyHolder.itemView.setOnClickListener(dayIndex < 0 ? null : v -> ContainerActivity.start(v.getContext(), 1, dayIndex));
            return;
        }
        StatusHolder statusHolder = (StatusHolder) holder;
        statusHolder.completeText.setText(String.valueOf(this.completedCount));
        statusHolder.levelImage.setImageResource(this.levelDrawableRes);
        statusHolder.progressText.setText(String.format(Locale.ENGLISH, StringDecryptor.decrypt("", ""), this.progressPercent));
        statusHolder.progressBar.setProgress(this.progressPercent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_plan_weekly_progress, viewGroup, false);
            WeeklyProgressHolder weeklyHolder = new WeeklyProgressHolder(view);
            ReminderHelper.applyTypeface(weeklyHolder.dayText, false);
            return weeklyHolder;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_plan_status, viewGroup, false);
        StatusHolder statusHolder = new StatusHolder(view);
        ReminderHelper.applyTypeface(statusHolder.completeText, false);
        return statusHolder;
    }

    public static class StatusHolder extends RecyclerView.ViewHolder {
        public final TextView completeText;
        public final ImageView levelImage;
        public final TextView progressText;
        public final ProgressBar progressBar;

        public StatusHolder(View itemView) {
            super(itemView);
            this.completeText = (TextView) itemView.findViewById(R.id.tv_complete);
            this.levelImage = (ImageView) itemView.findViewById(R.id.iv_level);
            this.progressText = (TextView) itemView.findViewById(R.id.tv_progress);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }

    static class WeeklyProgressHolder extends RecyclerView.ViewHolder {
        final TextView dayText;
        final WorkoutWeeklyProgressView weeklyProgressView;
        final TextView weekText;

        WeeklyProgressHolder(View itemView) {
            super(itemView);
            this.weekText = (TextView) itemView.findViewById(R.id.tv_week);
            this.dayText = (TextView) itemView.findViewById(R.id.tv_day);
            this.weeklyProgressView = (WorkoutWeeklyProgressView) itemView.findViewById(R.id.weeklyProgressView);
        }
    }
}
