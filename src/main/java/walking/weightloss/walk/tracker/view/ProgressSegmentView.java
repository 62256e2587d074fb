package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ProgressSegmentView extends View {
    private Paint paint;
    private final float density;
    private int segmentGap = 1;             // gap between segments in dp
    private int backgroundColor;
    private int progressColor;
    private float heightRatio;
    private List<Integer>segments = null;
    private ArrayList<Integer>segmentOffsets = new ArrayList<>();
    private int totalLength = 0;
    private int selectedIndex = 0;
    private int selectedProgress = 0;
    private Path segmentPath = new Path();

    public ProgressSegmentView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ProgressSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        heightRatio = 0.625f;
        density = context.getResources().getDisplayMetrics().density;
        backgroundColor = Color.parseColor(StringDecoder.decode("", ""));
        progressColor = Color.parseColor(StringDecoder.decode("", ""));
    }

    private void recomputeOffsets() {
        if ((segments == null) || (segments.size() <= 0)) {
            totalLength = 0;
            selectedIndex = -1;
            selectedProgress = 0;
        } else {
            int segmentCount = segments.size();
            if (selectedIndex < 0) selectedIndex = 0;
            segmentOffsets.ensureCapacity(segmentCount);
            segmentOffsets.clear();
            totalLength = 0;
            for (int index = 0; index < segmentCount; index++) {
                segmentOffsets.add(totalLength);
                int segmentWidth = segments.get(index);
                totalLength += segmentWidth;
                if ((selectedIndex == index) && (selectedProgress > segmentWidth)) {
                    selectedProgress = segmentWidth;
                }
            }
        }
        postInvalidate();
    }

    public void setSegments(ArrayList<Integer>dist) {
        segments = dist;
        recomputeOffsets();
    }

    public void setProgress(int index, int progress) {
        selectedIndex = index;
        selectedProgress = progress;
        recomputeOffsets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (segments == null)
            return;

        if (selectedIndex < 0)
            return;

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float dividerPos = width;

        paint.setStyle(Paint.Style.FILL);

        if (selectedIndex < segments.size())
        {
            int segmentCount = segments.size();
            int progressHeight = (int)(height * heightRatio);
            segmentPath.reset();
            float segmentSpace = segmentGap * density;
            float scale = (width-((segmentCount-1)*segmentSpace))/totalLength;
            dividerPos = scale * (segmentOffsets.get(selectedIndex) + selectedProgress) + (selectedIndex * segmentSpace);

            for (int index = selectedIndex; index < segmentCount; index++) {
                int start = segmentOffsets.get(index);
                int end = start + segments.get(index);

                segmentPath.moveTo(scale * (start) + (index * segmentSpace), 0);
                segmentPath.lineTo(scale * (end) + (index * segmentSpace), 0);
                segmentPath.rLineTo(0, progressHeight);
                segmentPath.lineTo(scale * (start) + (index * segmentSpace), progressHeight);
                segmentPath.close();
            }
            paint.setColor(progressColor);
            canvas.drawPath(segmentPath, paint);
        }

        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, dividerPos, height, paint);
    }

}
