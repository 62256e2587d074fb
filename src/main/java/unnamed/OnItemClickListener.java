package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tap on a row of a RecyclerView list: the adapter, the row's position and the row's data.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView.Adapter adapter, int position, Object data);
}
