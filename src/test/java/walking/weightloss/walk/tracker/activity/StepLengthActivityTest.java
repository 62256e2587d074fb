/*
 * Tests the stride screen. One test raises the stride with the increase button and checks that
 * confirm saves the rounded new value. The other switches to unit type 1 and picks 0 ft 3 in
 * through the height picker; the saved stride must be raised to the 4 in minimum. Dropping the
 * static cache before and after each test keeps a unit set in one test from reaching the next.
 */
package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.afollestad.materialdialogs.DialogAction;

import unnamed.HeightPickerDialog;
import unnamed.StepUtils;
import unnamed.StepUtilsCache;
import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class StepLengthActivityTest {

    // StepUtils' preferences cache (the unit and the stride) is static.
    @Before
    @After
    public void dropTheCachedPreferences() throws Exception {
        StepUtilsCache.drop();
    }

    @Test
    public void aLongerStrideIsSaved() {
        StepLengthActivity screen = Robolectric.buildActivity(StepLengthActivity.class).setup().get();
        // Read before any click, so it holds the starting stride for whatever unit the preferences
        // hold.
        float stride = StepUtils.getStepStrideValue(screen);

        screen.findViewById(R.id.iv_step_length_increase).performClick();
        screen.findViewById(R.id.tv_confirm_button).performClick();

        // The saved stride must be the starting value plus one, rounded; for example, a start of
        // 70.4 gives 71.4, which is saved as 71.
        assertEquals(Math.round(stride + 1), StepUtils.getStepStride(screen), 0f);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStrideOfZeroFeetThreeInchesIsKeptAtTheMinimum() {
        // commit writes synchronously, so the activity built on the next line already sees unit
        // type 1.
        StepUtils.getCachedPrefs(RuntimeEnvironment.getApplication()).edit().putInt("key_unit_type", 1).commit();
        StepLengthActivity screen = Robolectric.buildActivity(StepLengthActivity.class).setup().get();

        screen.findViewById(R.id.tv_step_length).performClick();
        // Clicking the stride text opens the picker; the cast throws ClassCastException if the
        // latest dialog is of another type.
        HeightPickerDialog picker = (HeightPickerDialog) ShadowDialog.getLatestDialog();
        ((NumberPickerView) picker.findViewById(R.id.npv_number1)).setValue(0);
        ((NumberPickerView) picker.findViewById(R.id.npv_number2)).setValue(3);
        // 0 ft 3 in is 3 in, about 7.6 cm, which is below the 10 cm minimum, so confirm stores the
        // minimum instead.
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        screen.findViewById(R.id.tv_confirm_button).performClick();

        // 10 cm, the cm picker's minimum, is 4 in.
        assertEquals(4f, StepUtils.getStepStride(screen), 0f);
    }
}
