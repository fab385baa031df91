/*
 * Reacts to the pager through the activity's public fields: indicatorView for the text,
 * pagerAdapter for the total, and indicatorHandler for the messages 0 and 1 that the activity's
 * handler acts on. All three must be set before the pager can change page.
 */
package app.module.promotion.ui.detail;

import androidx.viewpager.widget.ViewPager;

import com.torlanix.module.promotion.ui.v1.PromoteFreeGiftDetailActivity;

/**
 * Keeps the free gift gallery's "n/total" indicator in step with the shown image: it stays fully
 * shown while the user drags, and each page change updates the text and starts its fade anew.
 */
public class FreeGiftPageChangeListener implements ViewPager.OnPageChangeListener {

    public PromoteFreeGiftDetailActivity activity;

    public FreeGiftPageChangeListener(PromoteFreeGiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions count from zero, so the first of 5 images shows "1/5"; the count is read anew
        // on each selection.
        activity.indicatorView.setText((position + 1) + "/" + activity.pagerAdapter.getCount());
        activity.indicatorHandler.sendEmptyMessage(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            activity.indicatorHandler.sendEmptyMessage(1);
        }
    }
}
