/*
 * Binds four ListItem rows of different view types through ProfileAdapter in a measured
 * RecyclerView. The test then checks what each row shows and what its click passes to the
 * listener. A row's item type is stored as an ItemType ordinal and read back with fromOrdinal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileAdapterTest {

    private final List<Object> payloads = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();

    /**
     * The item type is set only when one is given, leaving the default for the row of type 15.
     */
    private ListItem item(int viewType, ItemType type) {
        ListItem item = new ListItem();
        item.setViewType(viewType);
        if (type != null) {
            item.setItemType(type.ordinal());
        }
        item.setTitle("row " + viewType);
        return item;
    }

    @Test
    public void rowsBindByViewTypeAndClicksCarryTheirPayload() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<ListItem> items = new ArrayList<>();
        items.add(item(0, ItemType.C));
        ListItem toggle = item(2, ItemType.g0);
        toggle.setChecked(true);
        items.add(toggle);
        items.add(item(15, null));
        // The selected index 1 should show the option "Deutsch".
        ListItem language = item(10, ItemType.v);
        language.setOptions(new String[]{"English", "Deutsch"});
        language.setSelectedIndex(1);
        items.add(language);

        ProfileAdapter adapter = new ProfileAdapter(context, items);
        adapter.setItemClickListener((a, position, data) -> {
            positions.add(position);
            payloads.add(data);
        });
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Without a measure and layout the list binds no holders and
        // findViewHolderForAdapterPosition returns null. The 2000-pixel height fits all four rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("row 0", ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
        assertTrue(((SwitchCompat) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sw_item)).isChecked());
        View line = list.findViewHolderForAdapterPosition(2).itemView;
        // The type-15 row is one pixel high and takes no clicks.
        assertEquals(1, line.getLayoutParams().height);
        assertFalse(line.hasOnClickListeners());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Only rows 1 and 3 were clicked, so index 0 holds the switch row's Boolean.TRUE and index
        // 1 the language row's TextView.
        assertEquals(Boolean.TRUE, payloads.get(0));
        assertEquals("Deutsch", ((TextView) payloads.get(1)).getText().toString());
        assertEquals(3, (int) positions.get(1));
        // The row whose type was never set reads back as UNTRACKED.
        assertEquals(ItemType.UNTRACKED, ItemType.fromOrdinal(items.get(2).getItemType()));
        assertEquals(ItemType.v, ItemType.fromOrdinal(items.get(3).getItemType()));
    }
}
