/*
 * Reacts to page changes in the host gallery's ViewPager. On selection it updates the host's
 * "n/total" indicator and stores the selected index on the recorder's target. While a scroll is in
 * progress it holds the indicator fully opaque, and once scrolling goes idle it asks the host to
 * fade the indicator in.
 */
package app.product.gallery;

import androidx.viewpager.widget.ViewPager;

import app.core.product.firstscreen.ImageSelectedRecorder;

public class ProductImagePageListener implements ViewPager.OnPageChangeListener {

    public final ProductGalleryView host;
    public ProductImagePageListener(ProductGalleryView host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (host.pageIndicator != null) {
            // Page indices are zero-based, so index 0 of a 5-page adapter reads "1/5"; the
            // ViewPager must already have an adapter.
            host.pageIndicator.setText((i + 1) + "/" + host.viewPager.getAdapter().getCount());
        }
        if (host.viewHolderListener != null) {
            // Keep the selected page on the listener's owner
            ((ImageSelectedRecorder) host.viewHolderListener).target.selectedPosition = i;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (host.pageIndicator == null) {
            return;
        }
        if (i == ViewPager.SCROLL_STATE_IDLE) {
            host.fadeIn(host.pageIndicator);
        } else {
            // A running fade is stopped first so the animator does not overwrite the full alpha
            // set just below.
            if (host.fadeAnimator != null) {
                host.fadeAnimator.cancel();
            }
            if (host.pageIndicator != null) {
                host.pageIndicator.setAlpha(1.0f);
            }
        }
    }
}
