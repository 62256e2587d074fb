package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import unnamed.AttrIdSets;
import unnamed.StringDecoder;

public class IndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private int pageCount = 0;
    private int selectedIndex = 0;

    private Bitmap normalBitmap, selectedBitmap;
    private int normalColor, selectedColor;
    private int radius, spacing;

    //单个指示点的宽高
    private int itemWidth, itemHeight;

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义view的属性
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIdSets.indicatorView);
        //获取自定义的图片，数组材料（两图片，间隙、半径）
        normalBitmap = toBitmap(a.getDrawable(3));
        selectedBitmap = toBitmap(a.getDrawable(5));
        //横间隙宽度
        spacing = a.getDimensionPixelOffset(0, 6);
        //页面指示小圆点内部颜色
        normalColor = a.getColor(2, Color.GRAY);
        selectedColor = a.getColor(4, Color.RED);
        //半径
        radius = a.getDimensionPixelOffset(1, 3);
        a.recycle();
        initBitmaps();
    }

    //把drawable变为bitmap
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        //如果已经是bitmap直接返回
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    private void initBitmaps() {
        if (normalBitmap == null) {
            normalBitmap = createDotBitmap(normalColor);
        }
        if (selectedBitmap == null) {
            selectedBitmap = createDotBitmap(selectedColor);
        }
        itemWidth = normalBitmap.getWidth();
        itemHeight = normalBitmap.getHeight();
    }

    private Bitmap createDotBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(radius, radius, radius, paint);
        return bitmap;
    }

    private View createItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.width = normalBitmap.getWidth();
        layoutParams.height = normalBitmap.getHeight();
        if (position != 0) {
            layoutParams.setMarginStart(spacing);
        }
        imageView.setImageBitmap(normalBitmap);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getChildCount() < pageCount) {
            if (getChildCount() == 0) {
                for (int i = 0; i < pageCount; i++) {
                    View itemView = createItemView(i);
                    addView(itemView);
                }
                setIndicatorState(selectedIndex);
            }
        }
        super.dispatchDraw(canvas);
    }

    private ViewPager viewPager;

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }

        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);

        pageCount = viewPager.getAdapter().getCount();
        selectedIndex = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        setIndicatorState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth;
        int measuredHeight;
//获取宽与高的测量类型
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        if (widthMode == MeasureSpec.EXACTLY) {
            //给定的具体的值
            measuredWidth = widthSize;
        } else {
            measuredWidth = (itemWidth + spacing) * pageCount;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            //给定的具体的值
            measuredHeight = heightSize;
        } else {
            measuredHeight = itemHeight;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setIndicatorState(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == position) {
                ((ImageView) getChildAt(i)).setImageBitmap(selectedBitmap);
            } else {
                ((ImageView) getChildAt(i)).setImageBitmap(normalBitmap);
            }
        }
    }

    interface PageChangeListener {
    }
}
