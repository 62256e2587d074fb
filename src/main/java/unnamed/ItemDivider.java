/*
 * Reserves the divider's height below each row in getItemOffsets and paints the divider into that
 * gap in onDraw. Both methods treat the last adapter position the same way, so the last row gets
 * neither space nor drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a divider drawable under every row but the last, starting insetPx from the left. */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int insetPx;

    public ItemDivider(Drawable divider, int insetPx) {
        this.divider = divider;
        this.insetPx = insetPx;
    }

    /**
     * The intrinsic height is clamped to at least 1 px, so a drawable that reports -1 or 0 still
     * shows as a line. A null divider gives 0, so no gap is reserved.
     */
    private int dividerHeight() {
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, position 4 is last and gets no bottom offset, while positions 0 to 3 get
        // dividerHeight().
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : dividerHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + insetPx;
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The divider fills the gap reserved under the child, from its bottom edge downward.
            // It spans from the left padding plus the inset to the right padding.
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(canvas);
        }
    }
}
