package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DensityUtils;

/**
 * 进度环
 * tag 为 "2" 时使用另一套颜色、起始角度与线宽
 */
public class BgProgressView extends ConstraintLayout {
    public BgProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //开启draw回调
        setWillNotDraw(false);

        Object tag = getTag();
        if ("2".equals(tag)) {

            setColors(0, Color.WHITE, 0);

            setStartAngle(-90);
            setStrokeWidths(0, 3, 0, 0);
        }
        convertSizesToPixels();
    }

    //需要进行转换的单位
    private float insetDp = 8;
    private float trackWidthDp = 2;
    private float progressWidthDp = 9;
    private float dotWidthDp = 3.5f;

    //usable in code
    private float insetPx;
    private float progressStrokePx;
    private float trackStrokePx;
    private float dotStrokePx;

    //default color
    private int progressColor = Color.parseColor("#0086ff");
    private int dotColor = Color.parseColor("#ffffff");
    private int trackColor = Color.parseColor("#1affffff");

    //util
    private Paint paint = new Paint();
    private RectF arcRect = new RectF();

    private float progress = 0; //0~1
    int viewWidth, viewHeight;
    private int startAngle = 90 ;//默认从底部开始

    /**
     * 修改颜色
     * @param trackColor  环色
     * @param progressColor  进度色
     * @param dotColor   点色
     */
    public void setColors(int trackColor, int progressColor, int dotColor) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.dotColor = dotColor;
    }

    /**
     *
     * @param trackWidth   圆轨宽度
     * @param progressWidth    进度宽度
     * @param inset   内缩距离，不小于进度宽度的一半
     * @param dotRadiusDiff   动点线宽
     */
    public void setStrokeWidths(float trackWidth, float progressWidth, float inset, float dotRadiusDiff) {
        this.trackWidthDp = trackWidth;
        this.progressWidthDp = progressWidth;
        this.insetDp = inset;
        this.dotWidthDp = dotRadiusDiff;
        if (inset < progressWidth/ 2)  {
            this.insetDp = progressWidth / 2;
        }
    }

    /**
     * 转换单位 px
     */
    private void convertSizesToPixels() {
        Context context = getContext();
        insetPx = DensityUtils.dpToPx(insetDp, context);
        progressStrokePx = DensityUtils.dpToPx(progressWidthDp, context);
        trackStrokePx = DensityUtils.dpToPx(trackWidthDp, context);
        dotStrokePx = DensityUtils.dpToPx(dotWidthDp, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {  //重写onDraw方法
        super.onDraw(canvas);
        //尚未测量时取画布尺寸
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = canvas.getWidth();
            viewHeight = canvas.getHeight();
        }
        //画布里的坐标点
        int radius = (int) ((Math.min(viewWidth, viewHeight)) / 2 - insetPx - 1);
        int centerX = viewWidth / 2;
        int centerY = viewHeight / 2;

        float sweepAngle = progress * 360;
        float startAngleRev = startAngle;
        float endAngle = startAngleRev + sweepAngle;
        paint.setStyle(Paint.Style.STROKE);

        //圆轨 圆环
        if (trackColor != 0 && trackStrokePx != 0) {
            paint.setStrokeWidth(trackStrokePx);
            paint.setColor(trackColor);
            paint.setStrokeCap( Paint.Cap.ROUND );  //设置线帽形状
            // 画圆
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
        //progress 进度圆环
        if (progressColor != 0 && progressStrokePx != 0) {
            paint.setStrokeWidth(progressStrokePx);
            paint.setColor(progressColor);
            // 给出矩形
            arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            //从起始角画出扫过的弧，不连接圆心
            canvas.drawArc(arcRect, startAngleRev, sweepAngle, false, paint);
        }
        //动点
        if (dotStrokePx != 0 && dotColor != 0 && progress < 1) {
            int dot_x = (int) (centerX + radius * Math.cos(Math.toRadians(endAngle)));
            int dot_y = (int) (centerY + radius * Math.sin(Math.toRadians(endAngle)));
            paint.setStrokeWidth(dotStrokePx);
            paint.setColor(dotColor);
            canvas.drawCircle(dot_x, dot_y, insetPx - dotWidthDp , paint);
        }
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }


    /**
     * 进度
     * @param newProgress  0~1
     */
    public void setProgress( float newProgress) {
        if (newProgress < 0) newProgress = 0;
        if (newProgress > 1) newProgress = 1;
        progress = newProgress;
        postInvalidate();
    }

    /**
     * 起始角度
     * @param angle
     */
    public void setStartAngle(int angle) {
        startAngle = angle;
    }
}
