/*
 * Shows a list of TrainingStep rows in a RecyclerView. Each row inflates item_training_step, and
 * its holder looks up the four views once. Binding sets the icon and title resources, formats the
 * minutes through minutes_count and shows the connector only for active steps.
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

/** The training-info rows: icon, title and minutes of each part, with a connector to the next part. */
public class TrainingStepAdapter extends RecyclerView.Adapter<TrainingStepAdapter.Holder> {
    private final Context context;
    /**
     * The list is kept as given, not copied, so changes to it need the usual adapter
     * notifications.
     */
    private final ArrayList<TrainingStep> items;

    public TrainingStepAdapter(Context context, ArrayList<TrainingStep> items) {
        this.context = context;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView duration;
        final View connector;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_step_icon);
            title = view.findViewById(R.id.tv_step_title);
            duration = view.findViewById(R.id.tv_step_duration);
            connector = view.findViewById(R.id.v_step_connector);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_training_step, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TrainingStep step = items.get(position);
        holder.icon.setImageResource(step.getIcon());
        holder.title.setText(step.getTitle());
        holder.duration.setText(context.getString(R.string.minutes_count, step.getDuration()));
        // INVISIBLE rather than GONE keeps the connector's space, so rows stay aligned whether or
        // not it is drawn.
        holder.connector.setVisibility(step.isActive() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
