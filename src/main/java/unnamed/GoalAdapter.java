/*
 * Binds GoalItem rows (icon, title and chosen state) to item_goal views in a RecyclerView, and
 * marks the chosen row selected with its check icon shown. Each holder handles its own row's click
 * and reports the adapter, position and item to the listener set through setOnItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import walking.weightloss.walk.tracker.R;

/**
 * Rows of the onboarding goal list; a tap is handed to the listener with the row's GoalItem.
 */
public class GoalAdapter extends RecyclerView.Adapter<GoalAdapter.GoalHolder> {
    /**
     * The caller's list is kept, not copied, so changes to it show only after the caller notifies
     * the adapter.
     */
    private final ArrayList<GoalItem> items;
    private OnItemClickListener listener;

    public GoalAdapter(ArrayList<GoalItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GoalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal, parent, false);
        return new GoalHolder(view);
    }

    @Override
    public void onBindViewHolder(GoalHolder holder, int position) {
        GoalItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.itemView.setSelected(item.isSelected());
        // INVISIBLE keeps the check's layout space, so a row's size doesn't change when it is
        // chosen.
        holder.check.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class GoalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView title;
        final ImageView check;

        GoalHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            check = itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes while a row is being removed or before layout, and such clicks are
            // dropped. The listener is read at click time, so one set after binding still gets
            // clicks.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(GoalAdapter.this, position, items.get(position));
            }
        }
    }
}
