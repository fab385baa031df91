/*
 * Keeps a scrollable row of tabs in step with a ViewPager. setViewPager rebuilds the tabs from the
 * adapter's page titles and registers a page listener. That listener selects the matching tab and
 * passes every event on to the optional listener from setOnPageChangeListener. selectTab is the
 * one place where selection changes: it marks the tab views, tells TabStrip which index to
 * underline and scrolls the row. The public fields are read only while setViewPager builds the
 * tabs, so they must be set before it is called.
 */
package com.torlanix.base.views.toolbartab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip above a ViewPager: one tab per page titled with the page title, the selected tab
 * underlined, a tap on a tab shows its page. Tabs are plain text views unless tabViewLayoutId
 * names a layout (whose tabViewTextViewId view gets the title). In the Fill mode the tabs share
 * the width; in WrapWithMargin each tab is as wide as its title, with tabMargin around it.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public enum TabMode {
        Fill,
        WrapWithMargin
    }

    /** The space left and right of each tab in the WrapWithMargin mode, in pixels. */
    public static class TabMargin {
        public final int left;
        public final int right;

        public TabMargin(int left, int right) {
            this.left = left;
            this.right = right;
        }
    }

    /** Content descriptions of the tabs by position, given to each tab view when the tabs are built. */
    public final SparseArray<String> contentDescriptions = new SparseArray<>();

    /**
     * A layout inflated for each tab when not 0; 0 means a plain centred TextView with 12dp
     * padding.
     */
    public int tabViewLayoutId;

    /**
     * The view in tabViewLayoutId's layout that gets the page title; if findViewById finds
     * nothing, the tab is still added without a title.
     */
    public int tabViewTextViewId;

    public TabMode tabMode = TabMode.Fill;

    public TabMargin tabMargin = new TabMargin(0, 0);

    /**
     * The only child of this scroll view; it holds the tab views and draws the underline.
     */
    private final TabStrip tabStrip;

    /**
     * Kept so that tab clicks can change the page; it is null after setViewPager(null).
     */
    private ViewPager viewPager;

    @Nullable
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Makes the strip at least as wide as this view, so the weighted tabs of the Fill mode
        // spread over the full width even when they would fit in less.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        // Old tabs are dropped first, so a null pager leaves an empty strip.
        tabStrip.removeAllViews();
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab;
            TextView title;
            if (tabViewLayoutId != 0) {
                tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                title = tab.findViewById(tabViewTextViewId);
            } else {
                title = new TextView(getContext());
                title.setGravity(Gravity.CENTER);
                // 12dp in pixels, for example 36 px at a density of 3.0.
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                title.setPadding(padding, padding, padding, padding);
                tab = title;
            }
            if (title != null) {
                title.setText(adapter.getPageTitle(i));
            }
            LinearLayout.LayoutParams params;
            if (tabMode == TabMode.Fill) {
                // Zero width with weight 1 splits the strip's width equally among all tabs.
                params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            } else {
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                params.setMargins(tabMargin.left, 0, tabMargin.right, 0);
            }
            // A position with no description gives null, which clears the tab's description.
            tab.setContentDescription(contentDescriptions.get(i));
            final int index = i;
            // Reads the viewPager field at click time; the page change then returns through
            // onPageSelected, which moves the underline.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabStrip.addView(tab, params);
        }
        // Marks the pager's current page at once, since onPageSelected fires only on later
        // changes.
        selectTab(pager.getCurrentItem());
    }

    public View getTabView(int index) {
        return tabStrip.getChildAt(index);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // The strip keeps the index for onDraw, and invalidate redraws the underline under the new
        // tab.
        tabStrip.selected = position;
        tabStrip.invalidate();
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the view: a tab with left 400 and width 100 in a view 300 wide
            // scrolls to 400 - (300 - 100) / 2 = 300; tabs near the start clamp to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    /** The row of tabs, which draws the underline below the selected one. */
    static class TabStrip extends LinearLayout {
        /**
         * The index of the underlined tab; an index with no child draws no underline.
         */
        int selected;
        private final Paint paint = new Paint();

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw by default, and without this the underline would never be
            // drawn.
            setWillNotDraw(false);
            paint.setColor(Color.DKGRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(selected);
            if (tab != null) {
                // A bar 3dp high along the bottom edge, from the selected tab's left edge to its
                // right edge.
                int height = (int) (3 * getResources().getDisplayMetrics().density);
                canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), paint);
            }
        }
    }
}
