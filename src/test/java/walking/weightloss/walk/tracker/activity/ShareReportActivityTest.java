/*
 * Opens the report screen through startWithData and checks the title shows "Week 2 Day 3" for the
 * arguments passed. A tap on share must write a non-empty PNG under share/ in MyFileProvider's
 * protected cache. The test then waits until the no-app dialog appears, which happens after the
 * upload fails.
 */
package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.provider.MyFileProvider;

@RunWith(RobolectricTestRunner.class)
public class ShareReportActivityTest {

    @Test
    public void shareSavesTheReportAndFallsBackToTheNoAppDialogWhenTheUploadFails() throws Exception {
        Activity summary = Robolectric.buildActivity(Activity.class).setup().get();
        ShareReportActivity.startWithData(summary, 1, 2, 3, 0L);
        Intent started = shadowOf(summary).getNextStartedActivity();
        assertEquals(ShareReportActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ShareReportActivity> controller = Robolectric.buildActivity(ShareReportActivity.class, started).setup();
        ShareReportActivity activity = controller.get();
        assertEquals("Week 2 Day 3", ((TextView) activity.findViewById(R.id.tv_report_title)).getText().toString());

        activity.findViewById(R.id.tv_report_share).performClick();
        // File.length returns 0 for a missing file, so this assert fails both when no picture was
        // written and when an empty one was.
        File picture = new File(MyFileProvider.createProtectedContext(activity).getCacheDir(), "share/report.png");
        assertTrue(picture.length() > 0);

        // FileUploader answers on its own thread; ShareFallbackTask then runs on the main thread.
        Dialog dialog = null;
        // Polls at most 100 times with a 20 ms sleep, about two seconds in all. Each round idles
        // the main looper so work posted from the upload thread runs, and the loop stops early
        // once the latest dialog holds the no-app title view.
        for (int i = 0; i < 100 && (dialog == null || dialog.findViewById(R.id.no_app_dialog_title) == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        // If no dialog appeared within the polling window, dialog is still null here and the test
        // fails with a NullPointerException rather than an assertion message.
        assertNotNull(dialog.findViewById(R.id.no_app_dialog_title));
        assertTrue(dialog.isShowing());
    }
}
