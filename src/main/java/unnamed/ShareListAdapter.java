/*
 * Builds and binds the share screen's rows from ListItems: onCreateViewHolder picks a layout per
 * view type, and one ShareHolder class binds every type, its fields left null where a layout lacks
 * that view. Taps and the note's Done key go back through ItemAdapter's performItemClick with the
 * row position and a payload, so the screen tells rows apart by position and payload.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import walking.weightloss.walk.tracker.R;

/**
 * The workout summary list of ShareActivity. View types: 8 spacer, 19 header (title, week/day text),
 * 20 summary stats, 21 segment stats (icon, highlighted when checked), 22 note, 23 stats title with the
 * details and share links, 24 column titles, 25 not good / good.
 * Click payloads: 23 and 25 the id of the tapped view (R.id.v_detail, v_share, tv_notgood, tv_good),
 * 22 the note text, others none.
 */
public class ShareListAdapter extends ItemAdapter {

    public ShareListAdapter(Context context, ArrayList<ListItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout;
        // Types 20, 21 and 24 share one stats layout and bind decides what fills it; any other
        // type, the 8 spacer included, gets the divider layout.
        switch (viewType) {
            case 19:
                layout = R.layout.item_share_header;
                break;
            case 20:
            case 21:
            case 24:
                layout = R.layout.item_share_stats;
                break;
            case 22:
                layout = R.layout.item_share_note;
                break;
            case 23:
                layout = R.layout.item_share_title;
                break;
            case 25:
                layout = R.layout.item_share_feedback;
                break;
            default:
                layout = R.layout.item_setting_divider;
                break;
        }
        return new ShareHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ShareHolder) viewHolder).bind(items.get(position));
    }

    /**
     * Writes values[index], then a space and values[unitIndex] when unitIndex is 0 or more; a null
     * array, a short array or a null entry counts as empty text, and a null view is skipped so
     * layouts without that field still bind. E.g. {"3.2","km"} with 0 and 1 gives "3.2 km".
     */
    private static void setText(TextView view, String[] values, int index, int unitIndex) {
        if (view == null) {
            return;
        }
        String text = values != null && index < values.length && values[index] != null ? values[index] : "";
        if (unitIndex >= 0 && values != null && unitIndex < values.length && values[unitIndex] != null) {
            text = text + " " + values[unitIndex];
        }
        view.setText(text);
    }

    class ShareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final TextView subtitle;
        final ImageView icon;
        final TextView distance;
        final TextView pace;
        final TextView duration;
        final TextView calories;
        final TextView detail;
        final TextView share;
        final TextView notGood;
        final TextView good;
        final TextView note;

        ShareHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_share_title);
            subtitle = view.findViewById(R.id.tv_share_subtitle);
            icon = view.findViewById(R.id.iv_share_icon);
            distance = view.findViewById(R.id.tv_share_distance);
            pace = view.findViewById(R.id.tv_share_pace);
            duration = view.findViewById(R.id.tv_share_duration);
            calories = view.findViewById(R.id.tv_share_calories);
            detail = view.findViewById(R.id.v_detail);
            share = view.findViewById(R.id.v_share);
            notGood = view.findViewById(R.id.tv_notgood);
            good = view.findViewById(R.id.tv_good);
            note = view.findViewById(R.id.et_share_note);
            // Only views present in this layout get the listener; onClick sends their ids as the
            // payload.
            for (View clickable : new View[]{detail, share, notGood, good}) {
                if (clickable != null) {
                    clickable.setOnClickListener(this);
                }
            }
            if (note != null) {
                note.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The note is reported only on Done, with its current text; returning
                        // false leaves the default handling of the action in place.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            performItemClick(getAdapterPosition(), v.getText().toString());
                        }
                        return false;
                    }
                });
            }
        }

        void bind(ListItem item) {
            int type = item.getViewType();
            // A colour of 0 means none, so a reused view keeps its colour here; stats rows set
            // theirs again below.
            if (item.getBackgroundColor() != 0) {
                itemView.setBackgroundColor(item.getBackgroundColor());
            }
            switch (type) {
                case 19:
                    title.setText(item.getTitle());
                    subtitle.setText(item.getDescription());
                    break;
                case 20:
                case 21:
                case 24: {
                    // Stats rows hold value and unit pairs: distance 0 with unit 1, pace 2 with
                    // unit 3, duration 4, calories 5. The column-title row (24) holds four plain
                    // titles at 0 to 3 and no units.
                    String[] values = item.getOptions();
                    boolean columns = type == 24;
                    setText(distance, values, 0, columns ? -1 : 1);
                    setText(pace, values, columns ? 1 : 2, columns ? -1 : 3);
                    setText(duration, values, columns ? 2 : 4, -1);
                    setText(calories, values, columns ? 3 : 5, -1);
                    icon.setVisibility(item.getIconRes() != 0 ? View.VISIBLE : View.GONE);
                    if (item.getIconRes() != 0) {
                        icon.setImageResource(item.getIconRes());
                    }
                    itemView.setActivated(item.isChecked());
                    // A checked segment row (21) gets a translucent blue tint; otherwise the
                    // item's own colour, even 0, so a tint left on a reused holder is cleared.
                    itemView.setBackgroundColor(type == 21 && item.isChecked() ? 0x201565C0 : item.getBackgroundColor());
                    break;
                }
                case 22:
                    // Skips rebinding while the note has focus, so a refresh does not overwrite
                    // text the user is still typing.
                    if (!note.hasFocus()) {
                        note.setText(item.getDescription());
                    }
                    break;
                case 23:
                    detail.setText(item.getDescription());
                    break;
                case 25:
                    // selectedIndex 1 marks not good and 2 good; any other value leaves both plain
                    // and unselected.
                    notGood.setTypeface(null, item.getSelectedIndex() == 1 ? Typeface.BOLD : Typeface.NORMAL);
                    good.setTypeface(null, item.getSelectedIndex() == 2 ? Typeface.BOLD : Typeface.NORMAL);
                    notGood.setSelected(item.getSelectedIndex() == 1);
                    good.setSelected(item.getSelectedIndex() == 2);
                    break;
                default:
                    break;
            }
            // Rows of types 19, 20 and 21 are tappable as a whole; the listener and clickable flag
            // are reset on other types because holders are reused.
            boolean rowClick = type == 19 || type == 20 || type == 21;
            itemView.setOnClickListener(rowClick ? this : null);
            itemView.setClickable(rowClick);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A holder being removed has no adapter position, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A whole-row tap sends no payload; a link tap sends the tapped view's id.
            if (v == itemView) {
                performItemClick(position, null);
            } else {
                performItemClick(position, v.getId());
            }
        }
    }
}
