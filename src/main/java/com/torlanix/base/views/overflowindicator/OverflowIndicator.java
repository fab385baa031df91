/*
 * Row of dot views that follows a ViewPager's selected page. attachToViewPager moves the
 * page-change listener to the new pager and redraws at once. After that only onPageSelected
 * redraws, so a change in page count appears at the next page change or re-attach. update counts
 * the real pages, builds at most MAX_DOTS dots, hides the row for fewer than two pages and colours
 * one dot as selected.
 */
package com.torlanix.base.views.overflowindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.product.ItemCountProvider;

/**
 * The dots under a pager: one dot per page, the current page's dot highlighted. When there are
 * more pages than MAX_DOTS, the dots show the current page's position among MAX_DOTS. A looping
 * pager's adapter (ItemCountProvider) counts its real pages, not its virtual ones. The pager
 * is attached with attachToViewPager (the callers also name it attachViewPager,
 * setupWithViewPager and setViewPager).
 */
public class OverflowIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    static final int MAX_DOTS = 5;

    private ViewPager viewPager;

    public OverflowIndicator(Context context) {
        this(context, null);
    }

    public OverflowIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void attachToViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Detaching from the old pager keeps its page changes from driving this indicator.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        update();
    }

    public void attachViewPager(ViewPager pager) {
        attachToViewPager(pager);
    }

    public void setupWithViewPager(ViewPager pager) {
        attachToViewPager(pager);
    }

    public void setViewPager(ViewPager pager) {
        attachToViewPager(pager);
    }

    private void update() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter instanceof ItemCountProvider
                ? ((ItemCountProvider) adapter).getBannerCount() : adapter.getCount();
        int dots = Math.min(count, MAX_DOTS);
        // Dots are rebuilt only when their number changes; each is 6 dp with 3 dp margins on both
        // sides.
        if (getChildCount() != dots) {
            removeAllViews();
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < dots; i++) {
                View dot = new View(getContext());
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, params);
            }
        }
        setVisibility(count > 1 ? VISIBLE : GONE);
        // Returning here also keeps the modulo below from dividing by zero.
        if (dots == 0) {
            return;
        }
        // Folds a looping pager's position onto a real page: item 12 with 5 pages gives 2.
        int current = viewPager.getCurrentItem() % count;
        // With more pages than dots, pages share dots in proportion. With 12 pages, page 7 gives
        // 35 / 12 = 2 and page 11 gives 4, so the result stays within 0 to 4.
        int selected = count <= MAX_DOTS ? current : current * MAX_DOTS / count;
        for (int i = 0; i < dots; i++) {
            // New drawables are made for every dot on each update.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        update();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
