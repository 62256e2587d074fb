/*
 * Draws a bar chart of per-day step values with a row of axis labels, a goal backdrop behind bars
 * below the goal, star or record icons and an optional weekly average line. setData copies
 * everything from a ChartModel into fields and resizes the icon bitmaps. onMeasure then fixes the
 * height, the centering offset and the layout direction, and onDraw reads those fields on each
 * frame. Bar heights come from a ScaleInterpolator that onDraw builds lazily and that setData and
 * onMeasure clear, so it is rebuilt after new data or a new height. onDraw dereferences stats, so
 * setData must run before the view is drawn.
 */
package unnamed;


import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import walking.weightloss.walk.tracker.R;

public class StepBarChartView extends View {
    public interface ChartCallback {
    }

    private Typeface regularTypeface;
    private Typeface mediumTypeface;
    private Typeface boldTypeface;
    private Paint paint = new Paint();
    private Path path = new Path();
    private String summaryLabel = null;
    private ChartModel stats;

    private int height;
    private int width;
    private int offsetX;
    private float scale;
    private int labelColor;

    private int highlightLabelColor;
    private int emptyBarColor;
    private int barStartColor;
    private int barEndColor;
    private int barColor;
    private int starTextColor;
    private int belowGoalColor;
    private int summaryLineColor;
    private int summaryTextColor;

    private Bitmap starBitmap;
    private Bitmap newRecordBitmap;

    private int slotWidth;
    private ArrayList<String> labels;
    private float labelHalfHeight;
    private float baseline;
    private int startIndex;
    private int visibleCount;
    private float average;
    private float maxValue;
    private float goal;
    private int entryCount;
    /**
     * Day entries keyed from 1, each a map read under "value", "goalIndex" and "date". setData
     * needs a Float under "value" in every entry.
     */
    private LinkedHashMap<Integer, HashMap<String, Object>> dayData;
    /**
     * Null means onDraw must rebuild it from the current height and data.
     */
    ScaleInterpolator interpolator = null;
    private int selectedIndex;
    /**
     * Stride between drawn axis labels; the label loop in onDraw only ends if it is positive.
     */
    private int step;
    private Context context;
    private LinearGradient gradient;
    private Matrix matrix;
    private float gradientRotation;
    /**
     * Captured in onMeasure; computeBarX mirrors slot positions when this is RTL.
     */
    int layoutDirection = 0;


    public StepBarChartView(Context context2) {
        super(context2);
        context = context2;
        regularTypeface = FontManager.getInstance().getRegularTypeface();
        mediumTypeface = FontManager.getInstance().getMediumTypeface();
        boldTypeface = FontManager.getInstance().getBoldTypeface();

        labelColor = ContextCompat.getColor(context2, R.color.grey_5);
        highlightLabelColor = ContextCompat.getColor(context2, R.color.dark_1);
        emptyBarColor = ContextCompat.getColor(context2, R.color.grey_3);
        barStartColor = ContextCompat.getColor(context2, R.color.blue_3);
        barEndColor = ContextCompat.getColor(context2, R.color.blue_2);
        barColor = ContextCompat.getColor(context2, R.color.blue_1);
        starTextColor = ContextCompat.getColor(context2, R.color.white);
        belowGoalColor = ContextCompat.getColor(context2, R.color.wp_grey_3);
        summaryLineColor = ContextCompat.getColor(context2, R.color.grey_6);
        summaryTextColor = ContextCompat.getColor(context2, R.color.grey_8);

        // Goes from barStartColor at y 0 to barEndColor at y 100, so onDraw can stretch it with a
        // matrix to any bar height.
        gradient = new LinearGradient(0, 0, 0, 100, new int[]{barStartColor, barEndColor}, null, Shader.TileMode.CLAMP);
        gradientRotation = 0;
        matrix = new Matrix();
        starBitmap = BitmapCache.loadResource(context2, R.drawable.ic_star);
        newRecordBitmap = BitmapCache.loadResource(context2, R.drawable.ic_new_record);
        summaryLabel = context2.getString(R.string.chart_porfile_summary_weekly_average);
    }

    /**
     * Returns the left x for text of the given width centered in slot index, counting slots from
     * the right under RTL. E.g. index 2, slotWidth 40, textWidth 20: LTR gives 2.5 × 40 − 10 = 90,
     * and RTL with 7 slots gives 4.5 × 40 − 10 = 170. With textWidth 0 the result is the slot
     * center.
     */
    private float computeBarX(int index, int visibleCount, int slotWidth, float textWidth) {
        float fraction = layoutDirection == LAYOUT_DIRECTION_RTL ? visibleCount - index - 0.5f : index + 0.5f;
        return fraction * slotWidth - textWidth / 2f;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the target size with the source drawn into it through a
     * scale matrix with filtering. E.g. a 48 px source scaled to 30 px uses a ratio of 0.625 on
     * both axes. Returns null if allocation fails twice.
     */
    private Bitmap scaleBitmap(final Bitmap bitmap, final int width2, final int height2) {
        Bitmap scaledBitmap;
        final int width2f = bitmap.getWidth();
        final int height2f = bitmap.getHeight();
        final float widthRatio = (float) width2 / (float) width2f;
        final float heightRatio = (float) height2 / (float) height2f;

        boolean isFallBack4ScaleBitmap = false;
        try {
            scaledBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        } catch (NullPointerException e) {
            e.printStackTrace();
            scaledBitmap = null;
            isFallBack4ScaleBitmap = true;
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
            scaledBitmap = null;
            isFallBack4ScaleBitmap = true;
        }

        // If the first allocation threw, it requests garbage collection and tries once more.
        if (scaledBitmap == null || isFallBack4ScaleBitmap == true) {
            System.gc();
            System.gc();

            try {
                scaledBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            }
        }

        if (scaledBitmap == null) {
            return null;
        }

        Canvas canvas = new Canvas(scaledBitmap);
        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas, so the
        // resized icon is smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio, heightRatio);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        return scaledBitmap;
    }

    /**
     * Copies the model into fields that onDraw reads. It also scans every entry for the largest
     * "value", which together with goal sets the top of the vertical scale.
     */
    public void setData(ChartModel stats2, int selectedIndex2, ChartCallback chartCallback) {
        stats = stats2;
        selectedIndex = selectedIndex2;
        scale = stats2.getDensity();

        dayData = stats2.getPoints();
        labels = stats2.getLabels();
        average = stats2.getMaxValue();

        slotWidth = stats2.getCellWidth();

        maxValue = 0;
        for (Integer idx : dayData.keySet()) {
            HashMap item = dayData.get(idx);
            float value = (Float) item.get("value");
            if (maxValue < value) {
                maxValue = value;
            }
        }
        goal = stats2.getScale();

        entryCount = stats2.getPoints().size();
        step = stats2.getStepCount();
        startIndex = stats2.getLabelOffset();
        visibleCount = stats2.getCount();
        width = stats2.getWidthPixels();

        // The icon side is half a slot minus 10 × scale, but at least 10 × scale. E.g. slotWidth
        // 150 at scale 3 gives max(75 − 30, 30) = 45. slotWidth / 2 uses integer division.
        int starSize = Math.max((int) (slotWidth / 2 - 10 * scale), (int) (10 * scale));
        int size = starBitmap.getWidth();
        if (size > starSize) {
            starBitmap = scaleBitmap(starBitmap, starSize, starSize);
        } else if (size < starSize) {
            starBitmap = BitmapCache.loadResource(context, R.drawable.ic_star);
            starBitmap = scaleBitmap(starBitmap, starSize, starSize);
        }

        int newRecordSize = Math.max((int) (slotWidth / 2 - 10 * scale), (int) (10 * scale));
        int newRecordBitmapSize = newRecordBitmap.getWidth();
        if (newRecordBitmapSize > newRecordSize) {
            newRecordBitmap = scaleBitmap(newRecordBitmap, newRecordSize, newRecordSize);
        } else if (newRecordBitmapSize < newRecordSize) {
            newRecordBitmap = BitmapCache.loadResource(context, R.drawable.ic_new_record);
            newRecordBitmap = scaleBitmap(newRecordBitmap, newRecordSize, newRecordSize);
        }

        // Forces onDraw to rebuild the interpolator for the new values.
        interpolator = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Resets paint state left by the previous frame, which may have ended in stroke style or a
        // bold typeface.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(regularTypeface);
        paint.setPathEffect(null);

        canvas.save();
        // Shifts the chart so the slots are centered. It is restored before the summary, which
        // uses the full width.
        canvas.translate(offsetX, 0);

        paint.setTextSize(DensityUtils.spToPx(13, context));
        Paint.FontMetrics fontMetric = paint.getFontMetrics();
        // Three quarters of the 13 sp line height, used as the label's visual height.
        float textHeight = (float) (Math.ceil(fontMetric.descent - fontMetric.ascent) * 3.0 / 4.0);

        // The label row sits 42 × scale above the bottom, and bars stand on baseline, 24 × scale
        // higher.
        float baselineForLabel = height - 42 * scale;
        labelHalfHeight = textHeight / 2f;
        baseline = baselineForLabel - 24f * scale;

        // Extra top margin as a fraction of height / scale. E.g. height 600 at scale 3 gives 200.
        // 200 / 28 ≈ 7.1 is above 0.2, so spaceBelow is 0.05, topEdge2 is 10 and the margin is (24
        // + 10) × 3 = 102 px.
        float topEdge = (height / scale) / 28;
        float spaceBelow = 0f;
        if (topEdge > 0.2f) {
            spaceBelow = 0.05f;
        } else if (topEdge > 0.1f) {
            spaceBelow = 0.02f;
        } else {
            spaceBelow = 0.01f;
        }

        float topEdge2 = (height / scale) * spaceBelow;
        float topEdgeAbsolute = (24f + topEdge2) * scale;
        float maxValueWithGoal = Math.max(maxValue, goal);
        // The tallest bar height available above baseline.
        float topEdgeY = baseline - labelHalfHeight - topEdgeAbsolute;
        // The height the goal maps to when bars use two slopes: 40 × scale plus half a slot,
        // capped at half of topEdgeY.
        float maxDelta = 40f * scale + slotWidth / 2;
        float maxDeltaLimit = topEdgeY / 2f;
        if (maxDelta > maxDeltaLimit) {
            maxDelta = maxDeltaLimit;
        }

        // Kept across frames; only setData and onMeasure clear it.
        if (interpolator == null) {
            interpolator = new ScaleInterpolator(maxDelta, topEdgeY, maxValueWithGoal, goal);
        }

        Locale locale = context.getResources().getConfiguration().locale;
        String iso = locale.getLanguage().toLowerCase();
        // Draws every step-th label from startIndex, stopping at the end of labels or at
        // visibleCount.
        int i = startIndex;
        while (i < labels.size() && i < visibleCount) {
            paint.setTextSize(DensityUtils.spToPx(13, context));
            String label = labels.get(i);
            float labelContentWidth = paint.measureText(label);
            String todayString = context.getString(R.string.today);
            // The label equal to the today string is emphasized, and in the single-line case it is
            // kept inside the view width.
            if (label.equals(todayString)) {
                paint.setColor(highlightLabelColor);
                paint.setTypeface(mediumTypeface);

                float textX = computeBarX(i, visibleCount, slotWidth, labelContentWidth);
                textX = Math.min(Math.max(0f, textX), width - labelContentWidth);

                // For these languages the label is split at half its length, e.g. 11 characters
                // into 5 and 6, and drawn at 10 sp on two lines, each centered on the slot.
                if (iso.equals("fr") || iso.equals("ru") || iso.equals("uk") || iso.equals("nl") || iso.equals("vi")) {
                    // split the label over two lines for these languages
                    int j = label.length() / 2;
                    String todayLabel = label.substring(0, j);
                    String todayRemainingLabel = label.substring(j);
                    paint.setTextSize(DensityUtils.spToPx(10, context));
                    float todayLabelWidth = paint.measureText(todayLabel);
                    float todayRemainingLabelWidth = paint.measureText(todayRemainingLabel);
                    float textX2 = computeBarX(i, visibleCount, slotWidth, todayLabelWidth);
                    float remainingX = computeBarX(i, visibleCount, slotWidth, todayRemainingLabelWidth);
                    canvas.drawText(todayLabel, Math.max(0f, textX2), baselineForLabel - textHeight, paint);
                    canvas.drawText(todayRemainingLabel, Math.max(0f, remainingX), baselineForLabel, paint);
                } else {
                    canvas.drawText(label, Math.max(0f, textX), baselineForLabel - textHeight / 3f, paint);
                }
            } else {
                paint.setColor(labelColor);
                paint.setTypeface(regularTypeface);

                // Other labels shrink 1 sp at a time from 13 sp until they fit the slot minus 2 ×
                // scale.
                float labelWidth = slotWidth - 2 * scale;
                float labelTextSize = 13f;
                while (labelContentWidth > labelWidth) {
                    labelTextSize -= 1;
                    paint.setTextSize(DensityUtils.spToPx(labelTextSize, context));
                    labelContentWidth = paint.measureText(label);
                }

                float widthX = computeBarX(i, visibleCount, slotWidth, labelContentWidth);
                float startX = Math.max(0f, widthX);
                canvas.drawText(label, startX, baselineForLabel - textHeight / 3f, paint);
            }
            i += step;
        }

        // Sum of the truncated values of the drawn days, used for the weekly average.
        int total = 0;
        for (int i2 = 0; i2 < visibleCount; i2++) {
            long date = 0;
            float value = 0;
            float goalIndex = 0;
            // day entries are keyed from 1
            HashMap item = dayData.get(i2 + 1);

            float below;
            if (item != null) {
                Float valueFloat = (Float) item.get("value");
                if (valueFloat != null) {
                    // Values are truncated to whole numbers before they are drawn and summed.
                    value = valueFloat.intValue();
                }
                total += value;
                Float goalIndexFloat = (Float) item.get("goalIndex");
                if (goalIndexFloat != null) {
                    goalIndex = goalIndexFloat.intValue();
                }
                Number dateNumber = (Number) item.get("date");
                if (dateNumber != null) {
                    date = dateNumber.longValue();
                }
            }

            float centerX = computeBarX(i2, visibleCount, slotWidth, 0f);
            // Bars fill 88% of the slot, centered on it.
            float barLeft = centerX - 0.44f * slotWidth;
            float barRight = centerX + 0.44f * slotWidth;
            // Below the goal, a backdrop of goal height is drawn first, so the value bar covers
            // its lower part.
            if (value < goal) {
                below = baseline - interpolator.getInterpolation(goal);
                paint.setColor(belowGoalColor);
                canvas.drawRect(barLeft, below, barRight, baseline, paint);
            }
            if (value > 0f) {
                float top = baseline - interpolator.getInterpolation(value);
                // The bar top sits 2 px below the mapped height but no lower than 2 px above
                // baseline, so a drawn bar is at least 2 px tall.
                float barTop = top + 2f;
                if (barTop > baseline - 2f) {
                    barTop = baseline - 2f;
                }

                paint.setTypeface(boldTypeface);
                paint.setTextSize(DensityUtils.spToPx(14, context));
                Paint.FontMetrics metrics = paint.getFontMetrics();
                float mediumValueHeight = (float) Math.ceil(metrics.descent - metrics.ascent);
                int curTextColor = barColor;
                // 0 draws a plain bar, 1 draws a gradient bar with a star, and 2 draws a gradient
                // bar with the record icon. Group 2 applies when the entry's date equals the
                // model's last sync and the value is at least 6000, even below the goal.
                int topYGroup = value >= goal ? 1 : 0;
                if (date == stats.getLastSync() && value >= 6000f) {
                    topYGroup = 2;
                }
                if (topYGroup > 0) {
                    matrix.reset();
                    // Stretches the 0 to 100 gradient to this bar's height, e.g. a 250 px bar
                    // gives a y scale of 2.5. It then rotates the gradient and moves it to the
                    // bar's top left.
                    matrix.setScale(1, (baseline - barTop) / 100f);
                    matrix.postRotate(gradientRotation);
                    matrix.postTranslate(barLeft, barTop);
                    gradient.setLocalMatrix(matrix);
                    paint.setColor(barStartColor);
                    paint.setShader(gradient);
                    canvas.drawRect(barLeft, barTop, barRight, baseline, paint);
                    paint.setShader(null);

                    if (topYGroup == 1) {
                        // The bitmap is reloaded and rescaled if it is null or recycled, for
                        // example after scaleBitmap returned null.
                        if (starBitmap == null || starBitmap.isRecycled()) {
                            starBitmap = BitmapCache.loadResource(context, R.drawable.ic_star);
                            int starSize = Math.max((int) (slotWidth / 2 - 10 * scale), (int) (10 * scale));
                            starBitmap = scaleBitmap(starBitmap, starSize, starSize);
                        }
                        if (starBitmap != null && !starBitmap.isRecycled()) {
                            // The icon is centered on the slot, with its bottom 8 × scale plus one
                            // 14 sp bold line above baseline.
                            canvas.drawBitmap(starBitmap, centerX - (starBitmap.getWidth() / 2), baseline - 8 * scale - mediumValueHeight - starBitmap.getHeight(), paint);
                        }

                    } else if (topYGroup == 2) {
                        if (newRecordBitmap == null || newRecordBitmap.isRecycled()) {
                            newRecordBitmap = BitmapCache.loadResource(context, R.drawable.ic_new_record);
                            int starSize = Math.max((int) (slotWidth / 2 - 10 * scale), (int) (10 * scale));
                            newRecordBitmap = scaleBitmap(newRecordBitmap, starSize, starSize);
                        }
                        if (newRecordBitmap != null && !newRecordBitmap.isRecycled()) {
                            canvas.drawBitmap(newRecordBitmap, centerX - (newRecordBitmap.getWidth() / 2), baseline - 8 * scale - mediumValueHeight - newRecordBitmap.getHeight(), paint);
                        }
                    }

                    paint.setColor(starTextColor);
                    // A positive goalIndex is drawn as a whole number inside the bar near its
                    // bottom, still in 14 sp bold.
                    if (goalIndex > 0f) {
                        String bottomCenterText = String.valueOf((int) goalIndex);
                        float bottomCenterWidth = paint.measureText(bottomCenterText);
                        canvas.drawText(bottomCenterText, centerX - bottomCenterWidth / 2f, baseline - labelHalfHeight - 6 * scale, paint);
                    }
                } else {
                    paint.setColor(emptyBarColor);
                    canvas.drawRect(barLeft, barTop, barRight, baseline, paint);
                    // Value text for a bar under the goal takes the bar's muted color.
                    curTextColor = emptyBarColor;
                }
                paint.setTypeface(mediumTypeface);
                paint.setTextSize(DensityUtils.spToPx(13, context));
                String topValue = String.valueOf((int) value);
                float topValueWidth = paint.measureText(topValue);
                // The value label goes 4 × scale above the bar top, using the same 2 px floor as
                // the bar.
                float y = Math.min(top, baseline - 2f);
                y -= 4 * scale;
                paint.setColor(curTextColor);
                canvas.drawText(topValue, centerX - topValueWidth / 2f, y - labelHalfHeight, paint);
            }
        }

        canvas.restore();
        // The summary row is drawn only when the model's today index is 0, in unshifted view
        // coordinates.
        if (stats.getTodayIndex() == 0) {
            paint.setTypeface(regularTypeface);
            paint.setTextSize(DensityUtils.spToPx(14, context));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float summaryHeight = (float) Math.ceil(metrics.descent - metrics.ascent);

            float topSpace = summaryHeight;
            float offsetY = baselineForLabel + 8 * scale;

            // Integer division over seven days, e.g. a total of 45000 gives 6428.
            int weekAve = total / 7;
            String ave = String.format(locale, "%s %d", summaryLabel, Integer.valueOf(weekAve));
            float aveWidth = paint.measureText(ave);
            float x = (width - aveWidth) / 2f;
            // Each side line runs inward from 8 × scale off its edge and stops 31 × scale short of
            // the text. A width between −15 × scale and 8 × scale is raised to 8 × scale. E.g.
            // scale 3 and x 100 give 100 − 117 = −17, which is raised to 24. At −15 × scale or
            // less, no lines are drawn.
            float lineWidth = x - 39f * scale;
            if (lineWidth < 8 * scale && lineWidth > -15f * scale) {
                lineWidth = 8 * scale;
            }

            if (lineWidth > 0f) {
                float y2 = offsetY + metrics.bottom + topSpace / 2f;
                path.reset();
                float lineS = (8 * scale);
                path.moveTo(lineS, y2);
                path.rLineTo(lineWidth, 0f);
                float lineE = (width - 8 * scale);
                path.moveTo(lineE, y2);
                path.rLineTo(-lineWidth, 0f);
                paint.setColor(summaryLineColor);
                paint.setStrokeWidth(scale);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }

            // Restores fill style after the stroked lines.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(summaryTextColor);
            canvas.drawText(ave, (width - aveWidth) / 2f, offsetY + topSpace, paint);
        }
    }

    // Maps a value to a bar height; above the goal a second slope is used unless one slope already fits.
    static class ScaleInterpolator implements Interpolator {
        float inputLimit;
        float outputLimit;
        float inputStart;
        float outputStart;
        boolean isFlat = false;
        float flatSlope;
        float lowSlope;
        float linearSlope;
        float linearIntercept;

        public ScaleInterpolator(float autoScaleWaterMark, float maxValue, float maxValMoiety, float baseDayAve) {
            configure(autoScaleWaterMark, maxValue, maxValMoiety, baseDayAve);
        }

        /**
         * Maps goal (baseDayAve) to waterMark and the top value (maxValMoiety) to maxValue, the
         * tallest height. isFlat holds when a single slope from zero through the top value lifts
         * the goal above waterMark, and then every value uses that slope. Otherwise, values up to
         * the goal use waterMark / goal, and larger ones follow the line from (goal, waterMark) to
         * the top. When the top value equals the goal and maxValue is positive, isFlat holds,
         * since onDraw caps waterMark at half of maxValue.
         */
        public void configure(float waterMark, float maxValue, float maxValMoiety, float baseDayAve) {
            inputLimit = baseDayAve;
            outputLimit = maxValMoiety;
            inputStart = waterMark;
            outputStart = maxValue;
            flatSlope = outputStart / outputLimit;
            lowSlope = inputStart / inputLimit;
            linearSlope = (outputStart - inputStart) / (outputLimit - inputLimit);
            linearIntercept = inputStart - linearSlope * inputLimit;
            isFlat = inputLimit * flatSlope > inputStart;
        }

        @Override
        public float getInterpolation(float val) {
            float output = 0;
            if (isFlat) {
                output = val * flatSlope;
            } else if (val <= inputLimit) {
                output = val * lowSlope;
            } else {
                output = val * linearSlope + linearIntercept;
                // Values past the top are clamped to the tallest height.
                if (output > outputStart) {
                    output = outputStart;
                }
            }
            return output;
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Only the height comes from the spec; the width is the one set by setData.
        int h = View.getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        height = h;
        setMeasuredDimension(width, height);
        // Centers the slots, e.g. width 1080, slotWidth 140 and 7 slots give (1080 − 980) / 2 =
        // 50.
        offsetX = (width - slotWidth * visibleCount) / 2;
        // A new height changes the available bar range, so the interpolator is rebuilt on the next
        // draw.
        interpolator = null;
        layoutDirection = getLayoutDirection();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the model's show-all flag is set, every touch event is consumed here and not
        // passed to View handling.
        if (stats.isShowAll()) {
            event.getAction();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
