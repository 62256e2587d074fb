package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StepUtils;
import walking.weightloss.walk.tracker.R;

@RunWith(RobolectricTestRunner.class)
public class StepLengthActivityTest {

    @Test
    public void aLongerStrideIsSaved() {
        StepLengthActivity screen = Robolectric.buildActivity(StepLengthActivity.class).setup().get();
        float stride = StepUtils.getStepStrideValue(screen);

        screen.findViewById(R.id.iv_step_length_increase).performClick();
        screen.findViewById(R.id.tv_confirm_button).performClick();

        assertEquals(Math.round(stride + 1), StepUtils.getStepStride(screen), 0f);
        assertTrue(screen.isFinishing());
    }
}
