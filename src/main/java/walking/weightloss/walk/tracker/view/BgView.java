package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import unnamed.StringDecoder;

public class BgView extends View implements View.OnTouchListener {
    private Bitmap image;

    final private int modeNone = 0;
    final private int modeUp = 1;
    final private int modeZoom = 2;
    final private int modeDrag = 3;
    private int touchMode = modeNone;
    float touchX, touchY;
    //两点的间距
    double pointerSpacing;
    //缩放核心点
    float midX, midY;
    float fitScale = 1.0f;
    float minScale = 1.0f;

    Matrix drawMatrix = null;
    Matrix pendingMatrix = null;
    Matrix savedMatrix = new Matrix();
    float[] matrixValues = new float[9];
    int viewWidth, viewHeight;

    PaintFlagsDrawFilter drawFilter = null;
    Paint paint;

    public BgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        setOnTouchListener(this);
    }

    //在matrix的基础上x，y方向平移，并约束在外部界限内
    private void constrainMatrix(Matrix matrix, float dx, float dy) {

        if (image == null) {
            return;
        }
        //平移
        matrix.postTranslate(dx, dy);
        matrix.getValues(matrixValues);

        //获取当前比例
        float curScaleX = matrixValues[Matrix.MSCALE_X];
        float curScaleY = matrixValues[Matrix.MSCALE_Y];
        //获取当前平移量
        float curTranslateX = matrixValues[Matrix.MTRANS_X];
        float curTranslateY = matrixValues[Matrix.MTRANS_Y];
        //视图与缩放后图片尺寸之差的一半
        float rightBorder = (viewWidth - image.getWidth() * curScaleX) / 2;
        float bottomBorder = (viewHeight - image.getHeight() * curScaleY) / 2;
        //限制平移范围
        if (curTranslateX >= 0) {
            curTranslateX = 0;
        }
        if (curTranslateX <= rightBorder * 2) {
            curTranslateX = rightBorder * 2;
        }
        if (curTranslateY >= 0) {
            curTranslateY = 0;
        }
        if (curTranslateY <= bottomBorder * 2) {
            curTranslateY = bottomBorder * 2;
        }
        matrixValues[Matrix.MTRANS_X] = curTranslateX;  //修正平移量
        matrixValues[Matrix.MTRANS_Y] = curTranslateY;
        matrix.setValues(matrixValues);
    }

    //两指间距
    private double getPointerSpacing(MotionEvent ev) {
        int x = Math.abs((int) ev.getX(0) - (int) ev.getX(1));
        int y = Math.abs((int) ev.getY(0) - (int) ev.getY(1));
        return Math.sqrt((double) x * x + (double) y * y); //勾股
    }

    private void zoomMatrix(Matrix matrix, float scale, float midX, float midY) {
        if (image == null) {
            return;
        }
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + scale);
        matrix.postScale(scale, scale, midX, midY);//缩放
        matrix.getValues(matrixValues);
        float curScale = matrixValues[0];
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + curScale);
        //取图片较短的一边
        float side = Math.min(image.getWidth(), image.getHeight());

        if (side * curScale >= 2 * viewWidth) {
            curScale = 2 * viewWidth / side;//最大为视图宽度的两倍
        }
        if (side * curScale <= viewWidth) {
            curScale = viewWidth * 1.0f / side;//最小为视图宽度
        }
        float fillScale = fillScale();
        if (curScale < fillScale) {
            curScale = fillScale;//不小于铺满视图的比例
        }
        matrixValues[0] = curScale;
        matrixValues[4] = curScale;
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + curScale);
        matrix.setValues(matrixValues);
        constrainMatrix(matrix, 0, 0);
    }

    //计算缩放比例，取较大者使图片铺满视图
    private float fillScale() {
        return Math.max(
                viewWidth * 1.0f / image.getWidth(),  //view和image长宽值的比例
                viewHeight * 1.0f / image.getHeight()
        );
    }

    private void initMatrix() {
        if (drawMatrix == null && pendingMatrix != null) {
            constrainMatrix(pendingMatrix, 0, 0);
            drawMatrix = pendingMatrix;
            pendingMatrix = null;
        }
        if (drawMatrix == null) {
            drawMatrix = new Matrix();
            drawMatrix.reset();
            if (image != null) {
                fitScale = fillScale();
                //x轴图片偏移量
                float x = (viewWidth - (image.getWidth() * fitScale)) / 2.0f;
                //y轴图片偏移量
                float y = (viewHeight - (image.getHeight() * fitScale)) / 2.0f;
                //仿射变化矩阵，缩放
                drawMatrix.postScale(fitScale, fitScale);
                //居中
                drawMatrix.postTranslate(x, y);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        initMatrix();
        Log.d(StringDecoder.decode("", ""), drawMatrix.toString());
        paint.reset();

        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(drawFilter);
        if (image != null && !image.isRecycled()) {
            //用matrix绘制图片
            canvas.drawBitmap(image, drawMatrix, paint);
        }
    }

    public void setDrawMatrix(Matrix matrix) {
        pendingMatrix = matrix;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (image == null) return true;

        int eventMask = event.getAction() & MotionEvent.ACTION_MASK;

        initMatrix();

        switch (eventMask) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(drawMatrix);
                touchX = event.getX();
                touchY = event.getY();
                touchMode = modeDrag;
                Log.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                savedMatrix.set(drawMatrix);
                touchX = 0;
                touchY = 0;
                touchMode = modeNone;
                Log.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(drawMatrix);
                pointerSpacing = getPointerSpacing(event);
                midX = (event.getX(0) + event.getX(1)) / 2.0f;
                midY = (event.getY(0) + event.getY(1)) / 2.0f;
                touchMode = modeZoom;
                Log.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == modeDrag) {
                    Log.d(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    drawMatrix.set(savedMatrix);
                    constrainMatrix(drawMatrix,
                            event.getX() - touchX,
                            event.getY() - touchY
                    );
                } else if (touchMode == modeZoom) {
                    Log.d(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    drawMatrix.set(savedMatrix);
                    float scale = (float) (getPointerSpacing(event) / pointerSpacing);
                    //以记录的核心点为缩放中心
                    zoomMatrix(drawMatrix, scale, midX, midY);
                }
                invalidate();
                break;
        }
        return true;
    }

    public Matrix getDrawMatrix() {
        if (drawMatrix != null) {
            return new Matrix(drawMatrix);
        }
        return null;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        // 状态复原
        resetDrawMatrix();
        invalidate();
    }

    public void resetDrawMatrix() {
        drawMatrix = null;
    }

    public Bitmap getImage() {
        return image;
    }
}
