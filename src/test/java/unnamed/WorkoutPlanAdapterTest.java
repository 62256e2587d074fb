/*
 * Builds a twelve-week plan of seven days each, with one segment on odd days and only week 1 days
 * 1 to 3 completed. It then binds the first week row of WorkoutPlanAdapter and checks the status
 * icon of two of its day views. A Material Components theme wraps the application context so the
 * inflated layouts can resolve theme attributes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.R;

/** The plan list: a header and one row per week, each day shown done, rest or to do. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlanAdapterTest {

    @Test
    public void twelveWeeksGiveAHeaderAndTwelveRowsWithTheDaysDone() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        List<DayRecord> days = new ArrayList<>();
        for (int week = 1; week <= 12; week++)
            for (int day = 1; day <= 7; day++) {
                DayRecord d = DayRecord.create(1, week, day);
                // Odd days get a single segment; even days get none.
                if (day % 2 == 1) d.setSegments(List.of(new DayRecord.Segment(10, 1)));
                d.completed = week == 1 && day <= 3;
                days.add(d);
            }
        WorkoutPlanAdapter adapter = new WorkoutPlanAdapter(context, 1, days);
        // Twelve week rows plus one header give 13 items.
        assertEquals(13, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(context);
        // View type 1 at position 1 is the first row after the header, week 1.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(row, 1);
        View week = row.itemView;
        // Day 1 is completed while day 4 is neither completed nor given segments; the first and
        // fourth day views must show and hide the status icon respectively.
        assertEquals(View.VISIBLE, week.findViewById(R.id.wdv0).findViewById(R.id.iv_weekday_status).getVisibility());
        assertEquals(View.INVISIBLE, week.findViewById(R.id.wdv3).findViewById(R.id.iv_weekday_status).getVisibility());
    }
}
