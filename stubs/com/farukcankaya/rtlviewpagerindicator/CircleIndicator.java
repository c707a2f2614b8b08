// Stand-in for RtlViewPagerIndicator's CircleIndicator
// (com.farukcankaya.rtlviewpagerindicator.CircleIndicator): one dot per page of the ViewPager
// given to setViewPager, centred in the view; the current page's dot is larger and opaque and
// follows page changes. Dots run right to left in a right-to-left layout.
package com.farukcankaya.rtlviewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Redraws straight away, with no transition; the library's CircleIndicator animates
            // dots between the selected and unselected states.
            invalidate();
        }
    };
    private ViewPager viewPager;
    private float radius;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the library's ci_ XML attributes (dot size, margin, drawables); only setRadius
     * changes the dots.
     */
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        requestLayout();
        invalidate();
    }

    /** The dots' radius in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(pageCount() * 4 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) return;
        int current = viewPager.getCurrentItem();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float step = 4 * radius;
        float x0 = (getWidth() - count * step) / 2 + step / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            int slot = rtl ? count - 1 - i : i;
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x0 + slot * step, y, i == current ? radius : radius * 0.75f, paint);
        }
    }
}
