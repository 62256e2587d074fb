/*
 * Renders one recorded workout as a picture to share. startWithData packs mode, week, day and time
 * into the intent. onCreate looks the record up through ReminderHelper and fills the title and
 * summary views, keeping both strings in fields. A tap on share draws the report view into a PNG
 * and hands its path, with the same title and summary, to ShareUtil. Results for request codes 4
 * and 5 close the screen.
 */
package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BaseActivity;
import unnamed.DayRecord;
import unnamed.ReminderHelper;
import unnamed.ShareUtil;
import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.provider.MyFileProvider;

/**
 * The workout report to share: week, day and totals of one recorded workout drawn as a picture, which
 * "share" saves in the cache and hands to ShareUtil.
 */
public class ShareReportActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_WEEK = "week";
    private static final String EXTRA_DAY = "day";
    private static final String EXTRA_TIME = "time";

    private View report;
    /**
     * Kept after onCreate so onClick can reuse them as the share subject and text; summary stays
     * empty when no record is found.
     */
    private String title = "";
    private String summary = "";

    public static void startWithData(Context context, int mode, int week, int day, long time) {
        Intent intent = new Intent(context, ShareReportActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_WEEK, week);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_TIME, time);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_report);
        report = findViewById(R.id.ll_report);

        Intent intent = getIntent();
        // Missing extras fall back to week 1, day 1, mode 1 and time 0.
        int week = intent.getIntExtra(EXTRA_WEEK, 1);
        int day = intent.getIntExtra(EXTRA_DAY, 1);
        DayRecord record = ReminderHelper.findPlan(this, intent.getIntExtra(EXTRA_MODE, 1), week, day,
                intent.getLongExtra(EXTRA_TIME, 0L));

        title = getString(R.string.cm_week, String.valueOf(week)) + " " + getString(R.string.cm_day, String.valueOf(day));
        if (record != null) {
            // Distance is divided by 1000 before formatting and shown with the km label, so 2500
            // becomes 2.5.
            summary = ReminderHelper.formatDuration((int) record.getSeconds(), false) + "  "
                    + ReminderHelper.formatFloat(record.getDistance() / 1000f) + " " + getString(R.string.step_km) + "  "
                    + record.getCalories() + " kcal";
        }
        ((TextView) findViewById(R.id.tv_report_title)).setText(title);
        ((TextView) findViewById(R.id.tv_report_summary)).setText(summary);
        findViewById(R.id.tv_report_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        File picture = saveReport();
        // When the picture could not be saved, an empty path is passed and the share still carries
        // the text.
        ShareUtil.shareWithPrompt(this, ShareUtil.PRIMARY_VALUE, picture == null ? "" : picture.getAbsolutePath(),
                getString(R.string.share_to), title, title + "\n" + summary);
    }

    /** Draws the report into a PNG in the (device-protected) cache, where MyFileProvider serves it. */
    private File saveReport() {
        // The view width is 0 before its first layout pass, so the screen width is used instead.
        int width = report.getWidth() > 0 ? report.getWidth() : getResources().getDisplayMetrics().widthPixels;
        // An exact width with an unspecified height lets the report take its full content height;
        // layout then fixes those bounds before drawing.
        report.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        report.layout(0, 0, report.getMeasuredWidth(), report.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero height, so an empty report still gets a bitmap one
        // pixel high.
        Bitmap bitmap = Bitmap.createBitmap(report.getMeasuredWidth(), Math.max(1, report.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        report.draw(new Canvas(bitmap));

        File dir = new File(MyFileProvider.createProtectedContext(this).getCacheDir(), "share");
        // The file name is fixed, so each share overwrites the previous picture.
        File file = new File(dir, "report.png");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The stream closes before the finally block, and the bitmap is recycled whether or not
        // writing failed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 4 and 5 end this screen; any other result leaves it open.
        if (requestCode == 4 || requestCode == 5) {
            finish();
        }
    }
}
