package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.StringDecoder;

public class ProgressRectFrameLayout extends FrameLayout {
    private Paint paint = new Paint();
    private final float density;
    private int borderWidth = 13;
    private int outlineWidth = 3;
    private int cornerRadiusDp = 6;
    private int progressColor;
    private int outlineColor;
    private float progressPercent = 0f;
    private int gapWidth = borderWidth/4;

    public ProgressRectFrameLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ProgressRectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        progressColor = Color.parseColor(StringDecoder.decode("", ""));
        outlineColor = Color.parseColor(StringDecoder.decode("", ""));
        cornerEffect = new CornerPathEffect(cornerRadiusDp * density);
        setWillNotDraw(false);
    }

    private Path outlinePath = new Path();
    private Path progressPath = new Path();
    float[] segmentWeights = new float[5];
    PathEffect cornerEffect;

    private float segmentFraction(float distance, int index) {
        float progressAmount = 0;

        if (index < 0 || index >= segmentWeights.length)
            return progressAmount;

        float progressRange = distance;
        for (int weightIndex = 1; weightIndex < (index+1); progressRange -= segmentWeights[weightIndex-1],weightIndex++);
        if (progressRange > segmentWeights[index]) {
            progressAmount = 1f;
        }
        else if (progressRange > 0) {
            progressAmount = progressRange / segmentWeights[index];
        }
        return progressAmount;
    }

    public float getProgressPercent() {
        return progressPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        segmentWeights[0] = 1f * width/4 / (width+height);       // right half of top edge
        segmentWeights[1] = 1f * height/2 / (width+height);      // right edge
        segmentWeights[2] = 1f * width/2 / (width+height);       // bottom edge
        segmentWeights[3] = 1f * height/2 / (width+height);      // left edge
        segmentWeights[4] = 1f * width/4 / (width+height);       // left half of top edge

        float outlineWidthScaled = borderWidth * density;
        float gapWidthScaled = gapWidth * density;

        outlinePath.reset();
        progressPath.reset();

        outlinePath.moveTo(outlineWidthScaled/2, outlineWidthScaled/2);
        outlinePath.rLineTo(width-outlineWidthScaled, 0);
        outlinePath.rLineTo(0, height-outlineWidthScaled);
        outlinePath.rLineTo(outlineWidthScaled - width, 0);
        outlinePath.close();

        progressPath.moveTo(width/2 - gapWidthScaled, outlineWidthScaled/2);
        float fraction = segmentFraction(progressPercent, 0);
        progressPath.rLineTo((width/2 + gapWidthScaled - outlineWidthScaled/2) * fraction, 0);
        fraction = segmentFraction(progressPercent, 1);
        progressPath.rLineTo(0, (height - outlineWidthScaled) * fraction);
        fraction = segmentFraction(progressPercent, 2);
        progressPath.rLineTo((outlineWidthScaled - width) * fraction, 0);
        fraction = segmentFraction(progressPercent, 3);
        progressPath.rLineTo(0, (outlineWidthScaled - height) * fraction);
        fraction = segmentFraction(progressPercent, 4);
        progressPath.rLineTo((width/2 + gapWidthScaled  - outlineWidthScaled) * fraction, 0);

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setPathEffect(cornerEffect);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth * density);
        paint.setColor(outlineColor);
        canvas.drawPath(outlinePath, paint);

        paint.setStrokeWidth(outlineWidthScaled);
        paint.setColor(progressColor);
        canvas.drawPath(progressPath, paint);
    }

    public void setProgressColor(int color)
    {
        if (color!= progressColor) {
            progressColor = color;
            postInvalidate();
        }
    }

    public void setProgressPercent(float percentValue) {
        progressPercent = percentValue;
        postInvalidate();
    }
}
