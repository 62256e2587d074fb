/*
 * Draws a fixed strip of seven square day cells from two bit masks. Bit n of completedMask marks
 * day n+1 as done, and bit n of restMask marks it as a rest day. A done bit wins over a rest bit.
 * The constructor turns the dp spacing into pixels once, and each cell gets half of it on each
 * side.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import walking.weightloss.walk.tracker.R;

/**
 * Horizontal strip of the seven days of a plan week on the workout result screen: a done day shows its check, a day
 * whose status is 0 the rest-day mark, any other the open mark; the current day (-1: none) is drawn in bold.
 */
public class DayListAdapter extends RecyclerView.Adapter<DayListAdapter.DayHolder> {

    private static final int DAYS = 7;

    private final Context context;
    /**
     * Bit n (value 1 << n) stands for the cell at position n, so only bits 0 to 6 are read.
     */
    private final int completedMask;
    private final int restMask;
    private final int currentDay;
    private final int spacingPx;

    public DayListAdapter(Context context, int completedMask, int restMask, int currentDay, int spacingDp) {
        this.context = context;
        this.completedMask = completedMask;
        this.restMask = restMask;
        this.currentDay = currentDay;
        // Example: 8 dp at density 2.75 gives 22 px, which becomes 11 px of margin on each side of
        // a cell.
        this.spacingPx = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return DAYS;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_workout_weekday, parent, false);
        // Width and height both take the inflated layout's height, so every cell is square.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                view.getLayoutParams().height, view.getLayoutParams().height);
        params.setMarginStart(spacingPx / 2);
        params.setMarginEnd(spacingPx / 2);
        view.setLayoutParams(new RecyclerView.LayoutParams(params));
        DayHolder holder = new DayHolder(view);
        // The check icon is set once here, because binding only changes its visibility.
        holder.status.setImageResource(R.drawable.vector_ic_checkbox_rect_checked);
        return holder;
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        holder.label.setText(String.valueOf(position + 1));
        // Positions are 0-based, so the default of -1 matches no cell and none is bold.
        holder.label.setTypeface(null, position == currentDay ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // Example: position 2 is labelled "3" and tests mask bit value 4.
        if ((completedMask & (1 << position)) != 0) {
            holder.background.setBackground(null);
            holder.status.setVisibility(View.VISIBLE);
        } else if ((restMask & (1 << position)) != 0) {
            holder.background.setBackgroundResource(R.drawable.shape_weekday_undone_restday);
            holder.status.setVisibility(View.INVISIBLE);
        } else {
            holder.background.setBackgroundResource(R.drawable.shape_weekday_undone);
            holder.status.setVisibility(View.INVISIBLE);
        }
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final View background;
        final TextView label;
        final ImageView status;

        DayHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.v_bg);
            label = itemView.findViewById(R.id.tv_weekday_idx);
            status = itemView.findViewById(R.id.iv_weekday_status);
        }
    }
}
