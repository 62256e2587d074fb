package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Base of the list adapters over ListItem rows: the view type is the row's, clicks go to one listener. */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        /** data: the row's payload (state before a switch toggles, the anchor view of a drop-down, a chosen id or value). */
        void onItemClick(ItemAdapter adapter, int position, Object data);
    }

    protected final Context context;
    protected final List<ListItem> items;
    protected ItemClickListener itemClickListener;

    public ItemAdapter(Context context, List<ListItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. getItemViewType has no such guard, so RecyclerView must
        // only ask it for positions below this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    protected void performItemClick(int position, Object data) {
        // A holder whose row was removed, or is not yet laid out, reports NO_POSITION (-1). Such a
        // click is dropped instead of being passed on.
        if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(this, position, data);
        }
    }
}
