/*
 * Each subclass fills the content in bind for one entry point, working through the detail view it
 * was built with, which it reaches as the public view field.
 */
package coupon.detail;

import android.view.View;

/**
 * Which rows and buttons the coupon detail shows, by where the detail was opened from.
 */
public abstract class ViewStrategy {

    public final CouponDetailView view;

    public ViewStrategy(CouponDetailView view) {
        this.view = view;
    }

    /** Adds the rows of the view's coupon to the content and shows it. */
    public abstract void bind(View contentView);
}
