package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import walking.weightloss.walk.tracker.R;

public abstract class RoutePathView extends View {
    protected Paint linePaint;
    private Bitmap runningIcon, startIcon;
    private String pathColor = StringDecoder.decode("", "");
    protected float heading = 0;

    public RoutePathView(Context context) {
        super(context);
        initPaints();
    }

    private Bitmap loadBitmap(Context context, int res) {
        return BitmapCache.loadResource(context, res);
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor(pathColor));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(6.0F, getContext()));
        linePaint.setAntiAlias(true);

        runningIcon = loadBitmap(getContext(), R.drawable.ic_wp_route_running);
        startIcon = loadBitmap(getContext(), R.drawable.ic_wp_route_start_workout);
    }

    protected void drawRunner(Canvas canvas, Point point) {
        if (runningIcon != null && point != null) {
            canvas.rotate(heading, point.x, point.y);
            canvas.drawBitmap(runningIcon, point.x - runningIcon.getWidth() / 2, point.y - runningIcon.getHeight() / 2, new Paint());
        }
    }

    protected void drawStart(Canvas canvas, Point point) {
        if (startIcon != null && point != null) {
            canvas.drawBitmap(startIcon, point.x - startIcon.getWidth() / 2, point.y - startIcon.getHeight() / 2, new Paint());
        }
    }

    protected abstract void drawPath(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPath(canvas);
    }

    public void setLineWidth(int width) {
        linePaint.setStrokeWidth(width);
    }

    public void setPathColor(String pathColor) {
        if (!TextUtils.isEmpty(pathColor)) {
            this.pathColor = pathColor;
        }
        if (linePaint != null) {
            linePaint.setColor(Color.parseColor(this.pathColor));
        }
    }

}
