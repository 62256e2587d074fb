/*
 * Builds HeightPickerDialog with a start value and unit and reads the value back in both units.
 * Out-of-range starts are brought into range. The three-argument constructor takes the saved
 * height and unit from StepUtils' cached preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeightPickerDialogTest {

    // StepUtils' preferences cache (the saved height and unit) is static.
    @Before
    @After
    public void dropTheCachedPreferences() throws Exception {
        // Dropping the cache before and after each test keeps written values from leaking between
        // tests.
        StepUtilsCache.drop();
    }

    private HeightPickerDialog picker(Context context, boolean isHeight, float value, int unit) {
        MaterialDialog.Builder builder = MenuDialogs.createNumberPickerDialog(context).positiveText(android.R.string.ok);
        return new HeightPickerDialog(context, builder, true, false, isHeight, value, unit);
    }

    @Test
    public void readsTheValueInBothUnitsAndKeepsItInRange() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);

        HeightPickerDialog metric = picker(context, true, 170f, 0);
        assertEquals(0, metric.getUnitIndex());
        assertEquals(170f, metric.getMetricValue(), 0f);
        // 170 cm over 2.54 is 66.93, read back as 67 inches.
        assertEquals(67f, metric.getImperialValue(), 0f);

        HeightPickerDialog imperial = picker(context, true, 67f, 1);
        assertEquals(1, imperial.getUnitIndex());
        assertEquals(67f, imperial.getImperialValue(), 0f);
        // 67 inches times 2.54 is 170.18, read back as 170 cm.
        assertEquals(170f, imperial.getMetricValue(), 0f);

        // With isHeight false, 150 comes back as 100, and a height of 3 comes back as 25: both are
        // brought into range.
        assertEquals(100f, picker(context, false, 150f, 0).getMetricValue(), 0f);
        assertEquals(25f, picker(context, true, 3f, 0).getMetricValue(), 0f);
    }

    @Test
    public void theProfilesHeightPickerStartsAtTheSavedHeightAndUnit() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        // commit writes synchronously, so the constructor below already sees unit 1 and height 72.
        StepUtils.getCachedPrefs(context).edit().putInt("key_unit_type", 1).putFloat("key_height", 72f).commit();

        HeightPickerDialog picker = new HeightPickerDialog(context, MenuDialogs.createNumberPickerDialog(context), true);
        assertEquals(1, picker.getUnitIndex());
        assertEquals(72f, picker.getImperialValue(), 0f);
    }
}
