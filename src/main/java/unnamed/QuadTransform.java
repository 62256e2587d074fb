package unnamed;

import android.graphics.Point;

/**
 * Maps points inside a four-corner region to interpolated screen coordinates.
 */
public class QuadTransform {
    public final TrackPoint topLeft;
    public final TrackPoint topRight;
    public final TrackPoint bottomRight;
    public final TrackPoint bottomLeft;

    private float[] pointTopLeft;
    private float[] pointTopRight;
    private float[] pointBottomRight;
    private float[] pointBottomLeft;

    private float bottomWidth;
    private float topWidth;
    private float heightDelta;
    private double heightRange;
    private double angleRange;

    /**
     * Create a new transform from the input keypoints
     * NOTE: you must provide all four points; will not compute this for you
     */
    public QuadTransform(TrackPoint _topLeft, TrackPoint _topRight, TrackPoint _bottomRight, TrackPoint _bottomLeft,
                         Point pointTopLeft, Point pointTopRight, Point pointBottomRight, Point pointBottomLeft) {
        topLeft = new TrackPoint(_topLeft);
        topRight = new TrackPoint(_topRight);
        bottomRight = new TrackPoint(_bottomRight);
        bottomLeft = new TrackPoint(_bottomLeft);

        this.pointTopLeft = new float[]{pointTopLeft.x, pointTopLeft.y};
        this.pointTopRight = new float[]{pointTopRight.x, pointTopRight.y};
        this.pointBottomRight = new float[]{pointBottomRight.x, pointBottomRight.y};
        this.pointBottomLeft = new float[]{pointBottomLeft.x, pointBottomLeft.y};

        this.computeDeltas();
    }

    private void computeDeltas() {
        // Compute the raw deltas between the points
        angleRange = bottomLeft.angle - topLeft.angle;
        if (angleRange < 0) {
            angleRange += 360;
        }

        heightRange = bottomRight.height - bottomLeft.height;

        topWidth = pointBottomRight[0] - pointTopRight[0];
        bottomWidth = pointBottomLeft[0] - pointTopLeft[0];

        heightDelta = pointBottomRight[1] - pointBottomLeft[1];
    }

    public float[] transform(TrackPoint tp) {
        // Basic flat interpolation
        double startAngle = tp.angle - topLeft.angle;
        if (startAngle < 0 && startAngle < -180) {
            startAngle += 360;
        }
        double yFrac = tp.height - topLeft.height;

        double interpAngle = startAngle / angleRange;
        double interpHeight = yFrac / heightRange;
        double calcHeight = heightDelta * interpHeight;
        float calcY = (float) (calcHeight + pointTopLeft[1]);

        double topCalcWidth = topWidth * interpAngle;
        double calcTopX = topCalcWidth + pointTopRight[0];
        double calcTopWidth = calcTopX * interpHeight;

        double bottomCalcWidth = bottomWidth * interpAngle;
        double calcBottomX = bottomCalcWidth + pointTopLeft[0];
        double calcBottomWidth = calcBottomX * (1 - interpHeight);

        float calcX = (float) (calcBottomWidth + calcTopWidth);

        return new float[]{calcX, calcY};
    }

    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append(StringDecryptor.decrypt("", ""));

        str.append(StringDecryptor.decrypt("", ""))
                .append(topLeft.angle).append(StringDecryptor.decrypt("", "")).append(topLeft.height).append(StringDecryptor.decrypt("", ""));

        str.append(StringDecryptor.decrypt("", ""))
                .append(topRight.angle).append(StringDecryptor.decrypt("", "")).append(topRight.height).append(StringDecryptor.decrypt("", ""));

        str.append(StringDecryptor.decrypt("", ""))
                .append(bottomRight.angle).append(StringDecryptor.decrypt("", "")).append(bottomRight.height).append(StringDecryptor.decrypt("", ""));

        str.append(StringDecryptor.decrypt("", ""))
                .append(bottomLeft.angle).append(StringDecryptor.decrypt("", "")).append(bottomLeft.height).append(StringDecryptor.decrypt("", ""));

        str.append(StringDecryptor.decrypt("", ""))
                .append(StringDecryptor.decrypt("", "")).append(pointTopLeft[0]).append(StringDecryptor.decrypt("", ""))
                .append(pointTopLeft[1]).append(StringDecryptor.decrypt("", ""));

        str.append(StringDecryptor.decrypt("", "")).append(pointTopRight[0]).append(StringDecryptor.decrypt("", ""))
                .append(pointTopRight[1]).append(StringDecryptor.decrypt("", ""));

        str.append(StringDecryptor.decrypt("", "")).append(pointBottomRight[0]).append(StringDecryptor.decrypt("", ""))
                .append(pointBottomRight[1]).append(StringDecryptor.decrypt("", ""));

        str.append(StringDecryptor.decrypt("", "")).append(pointBottomLeft[0]).append(StringDecryptor.decrypt("", ""))
                .append(pointBottomLeft[1]).append(StringDecryptor.decrypt("", ""));

        return str.toString();
    }

    /**
     * Create a new transform from the bounds of a map state; the screen points are
     * centred on the origin.
     */
    public QuadTransform(MapState ms, float _width, float _height, float _thetaInc) {
        // Set the track points
        topLeft = new TrackPoint(ms.left, ms.top);
        topRight = new TrackPoint(ms.right, ms.top);
        bottomRight = new TrackPoint(ms.right, ms.bottom);
        bottomLeft = new TrackPoint(ms.left, ms.bottom);

        float ozLeft = -(_width / 2);
        float ozRight = _width / 2;
        float ozTop = _thetaInc / 2;
        float ozBottom = -(_thetaInc / 2);

        pointTopLeft = new float[]{-(_height / 2), ozBottom};
        pointTopRight = new float[]{ozLeft, ozTop};
        pointBottomRight = new float[]{ozRight, ozTop};
        pointBottomLeft = new float[]{_height / 2, ozBottom};

        computeDeltas();
    }
}
