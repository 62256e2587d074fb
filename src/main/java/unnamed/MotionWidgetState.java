package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.b;

import java.util.Arrays;
import java.util.LinkedHashMap;

class MotionWidgetState implements Comparable<MotionWidgetState> {
    static String[] attributeNames = {"position", "x", "y", "width", "height", "pathRotate"};
    float alpha;
    MotionConfig motionConfig;
    float progress;
    float posX;
    float posY;
    float width;
    float height;
    int curveFit = 0;
    float pivotX = Float.NaN;
    float pivotY = Float.NaN;
    int easingType;
    int interpolation = easingType = MotionConstants.UNSET;
    float rotation = Float.NaN;
    CurvePath path = null;
    LinkedHashMap<String, b> customValues = new LinkedHashMap<>();
    int flags = 0;
    double[] splineValues = new double[18];
    double[] splineSlopes = new double[18];

    @Override
    public int compareTo(MotionWidgetState motionWidgetState) {
        return Float.compare(this.progress, motionWidgetState.progress);
    }

    void interpolate(double t, int[] indices, double[] values, float[] outPos, double[] slopes, float[] outVelocity) {
        float x = this.posX;
        float y = this.posY;
        float w = this.width;
        float h = this.height;
        float dx = 0.0f;
        float dy = 0.0f;
        float dw = 0.0f;
        float dh = 0.0f;
        for (int i = 0; i < indices.length; i++) {
            float value = (float) values[i];
            float slope = (float) slopes[i];
            int index = indices[i];
            if (index == 1) {
                x = value;
                dx = slope;
            } else if (index == 2) {
                y = value;
                dy = slope;
            } else if (index == 3) {
                w = value;
                dw = slope;
            } else if (index == 4) {
                h = value;
                dh = slope;
            }
        }
        float halfDw = dw / 2.0f;
        float vx = dx + halfDw;
        float halfDh = dh / 2.0f;
        float vy = dy + halfDh;
        CurvePath curvePath = this.path;
        if (curvePath != null) {
            float[] pathPos = new float[2];
            float[] pathVel = new float[2];
            curvePath.getPos(t, pathPos, pathVel);
            float px = pathPos[0];
            float py = pathPos[1];
            float pvx = pathVel[0];
            float pvy = pathVel[1];
            double radius = x;
            double angle = y;
            float newX = (float) ((((double) px) + (Math.sin(angle) * radius)) - (((double) w) / 2.0d));
            float newY = (float) ((((double) py) - (Math.cos(angle) * radius)) - (((double) h) / 2.0d));
            double dRadius = (double) dx;
            vx = (float) ((((double) pvx) + (Math.sin(angle) * dRadius)) + (Math.cos(angle) * radius * ((double) dy)));
            vy = (float) ((((double) pvy) - (Math.cos(angle) * dRadius)) + (Math.sin(angle) * radius * ((double) dy)));
            y = newY;
            x = newX;
        }
        outPos[0] = ((x + (w / 2.0f)) + 0.0f) - 0.0f;
        outPos[1] = (y + (h / 2.0f)) + 0.0f;
        outVelocity[0] = vx;
        outVelocity[1] = vy;
    }

    void applyTo(float t, View view, int[] indices, double[] values, double[] slopes, double[] offsets, boolean forceMeasure) {
        float x = this.posX;
        float y = this.posY;
        float w = this.width;
        float h = this.height;
        if (indices.length != 0 && this.splineValues.length <= indices[indices.length - 1]) {
            int size = indices[indices.length - 1] + 1;
            this.splineValues = new double[size];
            this.splineSlopes = new double[size];
        }
        Arrays.fill(this.splineValues, Double.NaN);
        for (int i = 0; i < indices.length; i++) {
            this.splineValues[indices[i]] = values[i];
            this.splineSlopes[indices[i]] = slopes[i];
        }
        int index = 0;
        float dx = 0.0f;
        float dy = 0.0f;
        float dw = 0.0f;
        float dh = 0.0f;
        float rotate = Float.NaN;
        while (true) {
            if (index >= this.splineValues.length) {
                break;
            }
            if (!Double.isNaN(this.splineValues[index]) || (offsets != null && offsets[index] != 0.0d)) {
                double value = 0.0d;
                if (offsets != null) {
                    value = offsets[index];
                }
                if (!Double.isNaN(this.splineValues[index])) {
                    value = this.splineValues[index] + value;
                }
                float current = (float) value;
                float slope = (float) this.splineSlopes[index];
                if (index == 1) {
                    x = current;
                    dx = slope;
                } else if (index == 2) {
                    y = current;
                    dy = slope;
                } else if (index == 3) {
                    w = current;
                    dw = slope;
                } else if (index == 4) {
                    h = current;
                    dh = slope;
                } else if (index == 5) {
                    rotate = current;
                }
            }
            index++;
        }
        CurvePath curvePath = this.path;
        if (curvePath != null) {
            float[] pathPos = new float[2];
            float[] pathVel = new float[2];
            curvePath.getPos(t, pathPos, pathVel);
            float px = pathPos[0];
            float py = pathPos[1];
            float pvx = pathVel[0];
            float pvy = pathVel[1];
            double radius = x;
            double angle = y;
            double baseX = px + Math.sin(angle) * radius;
            y = (float) (py - Math.cos(angle) * radius - h / 2.0f);
            double dRadius = dx;
            double partialVx = pvx + Math.sin(angle) * dRadius;
            double cosRadius = Math.cos(angle) * radius;
            double dAngle = dy;
            float vx = (float) (partialVx + cosRadius * dAngle);
            x = (float) (baseX - w / 2.0f);
            float vy = (float) (pvy - dRadius * Math.cos(angle) + radius * Math.sin(angle) * dAngle);
            if (slopes.length >= 2) {
                slopes[0] = vx;
                slopes[1] = vy;
            }
            if (!Float.isNaN(rotate)) {
                view.setRotation((float) (rotate + Math.toDegrees(Math.atan2(vy, vx))));
            }
        } else if (!Float.isNaN(rotate)) {
            view.setRotation(rotate + (float) Math.toDegrees(Math.atan2(dy + dh / 2.0f, dx + dw / 2.0f)) + 0.0f);
        }
        if (view instanceof BoundsView) {
            ((BoundsView) view).setBounds(x, y, x + w, y + h);
            return;
        }
        float roundedLeft = x + 0.5f;
        int left = (int) roundedLeft;
        float roundedTop = y + 0.5f;
        int top = (int) roundedTop;
        int right = (int) (roundedLeft + w);
        int bottom = (int) (roundedTop + h);
        int measuredWidth = right - left;
        int measuredHeight = bottom - top;
        if (measuredWidth != view.getMeasuredWidth() || measuredHeight != view.getMeasuredHeight() || forceMeasure) {
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824);
            view.measure(makeMeasureSpec, View.MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
        }
        view.layout(left, top, right, bottom);
    }
}
