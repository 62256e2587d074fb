package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import walking.weightloss.walk.tracker.R;

/**
 * The settings / profile / voice list. View types: 0 row (icon, title, value), 2 switch, 5 section header,
 * 6 row with a line under the title, 8 wide separator, 10 drop-down (value = chosen option), 12 text,
 * 15 thin separator, 16 training-mode radio, 17 volume bar, 18 music-player row.
 * Click payloads: switch = Boolean state before the tap, drop-down = the value view (anchor), radio = Integer
 * checked view id, volume = Integer progress, others = the row view.
 */
public class ProfileAdapter extends ItemAdapter {

    public ProfileAdapter(Context context, List<ListItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout;
        switch (viewType) {
            case 2:
                layout = R.layout.item_setting_switch;
                break;
            case 5:
                layout = R.layout.item_setting_header;
                break;
            case 8:
            case 15:
                layout = R.layout.item_setting_divider;
                break;
            case 16:
                layout = R.layout.item_setting_training_mode;
                break;
            case 17:
                layout = R.layout.item_setting_volume;
                break;
            default:
                layout = R.layout.item_setting_row;
                break;
        }
        return new RowHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((RowHolder) viewHolder).bind(items.get(position));
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView title;
        final TextView secondary;
        final TextView value;
        final CompoundButton switchView;
        final RadioGroup radioGroup;
        final SeekBar seekBar;
        private boolean binding;

        RowHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_item_icon);
            title = view.findViewById(R.id.tv_item_title);
            secondary = view.findViewById(R.id.tv_item_secondary);
            value = view.findViewById(R.id.tv_item_value);
            switchView = view.findViewById(R.id.sw_item);
            radioGroup = view.findViewById(R.id.rg_item);
            seekBar = view.findViewById(R.id.sb_item);
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (!binding && checkedId != View.NO_ID) {
                            performItemClick(getAdapterPosition(), checkedId);
                        }
                    }
                });
            }
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        if (fromUser) {
                            performItemClick(getAdapterPosition(), progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });
            }
        }

        void bind(ListItem item) {
            binding = true;
            int type = item.getViewType();
            if (item.getBackgroundColor() != 0) {
                itemView.setBackgroundColor(item.getBackgroundColor());
            }
            if (type == 8 || type == 15) {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.height = type == 8 ? dp(8) : 1;
                itemView.setLayoutParams(params);
            } else if (item.getHeight() > 0) {
                itemView.setMinimumHeight(dp(item.getHeight()));
            }
            if (icon != null && type != 17) {
                Drawable drawable = item.getIconDrawable();
                if (drawable == null && item.getIconRes() != 0) {
                    drawable = DrawableLoader.getDrawable(context, item.getIconRes());
                }
                icon.setImageDrawable(drawable);
                icon.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
            }
            if (title != null) {
                title.setText(item.getTitle());
            }
            if (secondary != null) {
                String text = item.getSecondaryText();
                secondary.setText(text);
                secondary.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
            if (value != null) {
                String text = item.getDescription();
                String[] options = item.getOptions();
                if (type == 10 && options != null && item.getSelectedIndex() >= 0 && item.getSelectedIndex() < options.length) {
                    text = options[item.getSelectedIndex()];
                }
                value.setText(text);
                value.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
            if (switchView != null) {
                switchView.setChecked(item.isChecked());
            }
            if (radioGroup != null) {
                if (item.getId() != 0) {
                    radioGroup.check(item.getId());
                } else {
                    radioGroup.clearCheck();
                }
            }
            if (seekBar != null) {
                seekBar.setProgress(item.getProgress());
            }
            boolean clickable = type != 5 && type != 8 && type != 15 && type != 16 && type != 17;
            itemView.setOnClickListener(clickable ? this : null);
            itemView.setClickable(clickable);
            binding = false;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ListItem item = items.get(position);
            switch (item.getViewType()) {
                case 2:
                    performItemClick(position, item.isChecked());
                    break;
                case 10:
                    performItemClick(position, value != null ? value : itemView);
                    break;
                default:
                    performItemClick(position, itemView);
                    break;
            }
        }
    }
}
