package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
	private boolean pagingEnabled = false;
	
	public NoScrollViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		if (!pagingEnabled)
			return false;
		return super.canScrollHorizontally(direction);
	}

	// No child scrolling while paging is disabled.
	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (!pagingEnabled) {
			return false;
		}

		return super.canScroll(v, checkV, dx, x, y);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean ret = false;
		try {
			if (pagingEnabled) {
				ret = super.onInterceptTouchEvent(ev);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean ret = false;
		try {
			if (pagingEnabled) {
				ret = super.onTouchEvent(ev);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setCurrentItem(int item) {
		if (pagingEnabled) {
			super.setCurrentItem(item);
		}
		else {
			super.setCurrentItem(item, false);
		}
	}
	
	public void setPagingEnabled(boolean b) {
		pagingEnabled = b;
	}

}
