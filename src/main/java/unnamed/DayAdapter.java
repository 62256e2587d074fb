/*
 * Binds each DayItem to a row that shows its label and one of its two icons, chosen by checked.
 * The adapter keeps the caller's list reference rather than a copy, so the caller changes an item
 * and notifies the adapter to redraw it. A click handler set at each bind reports the row's
 * current position and item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import walking.weightloss.walk.tracker.R;

/** Check-box list of the weekdays (DayItem rows) shown in the reminder's day dialog; a tap goes to the listener. */
public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayHolder> {

    public interface Listener {
        /** data: the tapped DayItem. */
        void onItemClick(DayAdapter adapter, int position, Object data);
    }

    private final Context context;
    private final ArrayList<DayItem> items;
    private Listener listener;

    public DayAdapter(Context context, ArrayList<DayItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The click lambdas read this field when tapped, so a listener set or replaced after rows are
     * bound still takes effect; with null, taps are ignored.
     */
    public void setOnItemClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reminder_day, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        DayItem item = items.get(position);
        holder.label.setText(item.label);
        // The icon resources come from each item, so rows may use different icon pairs.
        holder.check.setImageResource(item.checked ? item.checkedIconRes : item.uncheckedIconRes);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than at bind, so a row that has moved
            // reports its current index. NO_POSITION, for a row being removed, is ignored.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onItemClick(this, index, items.get(index));
            }
        });
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final ImageView check;
        final TextView label;

        DayHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_reminder_day, or the bind fails with a null view.
            check = itemView.findViewById(R.id.iv_day_check);
            label = itemView.findViewById(R.id.tv_day_name);
        }
    }
}
