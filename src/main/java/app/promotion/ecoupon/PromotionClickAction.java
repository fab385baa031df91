/*
 * Defines the actions a promotion banner slide offers: handle a click, and step the banner back or
 * forward. Two implementations exist, one for e-coupon slides and one for promotion slides. Both
 * hand stepping to the shared BannerViewFlipper. On click, each sends the same layout-template
 * event, then logs a result-way event labelled with the slide's 1-based position and the item id,
 * then opens the right screen.
 */
package app.promotion.ecoupon;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.shopapp.home.ECoupon;

import com.torlanix.shop.s039996.R;
import app.coupon.nav.args.AppRoutes;
import app.home.ui.BannerViewFlipper;
import app.navigation.route.NavigationRoutes;
import app.tracking.AnalyticsTracker;

public interface PromotionClickAction {
    void onClick();

    void showPrevious();

    void showNext();

    /**
     * Runs when the banner slide is an e-coupon. A click opens that coupon's detail screen.
     */
    class ECouponClickAction implements PromotionClickAction {

        public FragmentActivity activity;

        public BannerViewFlipper navigator;
        public ECoupon eCoupon;
        /**
         * A 0-based slide index. It is logged as position + 1, so slide 0 is reported as 1.
         */
        public int position;

        public ECouponClickAction(BannerViewFlipper navigator, FragmentActivity activity, ECoupon eCoupon, int position) {
            this.activity = activity;
            this.eCoupon = eCoupon;
            this.navigator = navigator;
            this.position = position;
        }

        @Override
        public void onClick() {
            AnalyticsTracker.getInstance()
                    .sendLayoutTemplateEvent(activity.getString(R.string.ga_label_promotion_flipper));
            // The label is the id in parentheses, then the localised e-coupon suffix, e.g. id 57
            // gives "(57)" plus that suffix.
            AnalyticsTracker.getInstance().logResultWay(activity.getString(R.string.fa_home),
                    activity.getString(R.string.fa_promotion_module),
                    position + 1,
                    "(" + eCoupon.getECouponId() + ")" + activity.getString(R.string.fa_e_coupon));

            // link to e-coupon detail
            AppRoutes.routeCouponDetail(eCoupon.getECouponId(), 0L, "arg_from_other").navigate(activity, null);
        }

        @Override
        public void showPrevious() {
            navigator.showPreviousItem();
        }

        @Override
        public void showNext() {
            navigator.showNextItem();
        }

    }

    /**
     * Runs when the banner slide is a promotion. isEngine chooses between the new promotion screen
     * and the older one, and also which label suffix gets logged.
     */
    class PromotionItemClickAction implements PromotionClickAction {
        public BannerViewFlipper navigator;
        public int promotionId;

        public FragmentActivity activity;
        public boolean isEngine;
        public int position;

        public PromotionItemClickAction(BannerViewFlipper navigator,
                                         FragmentActivity activity, int promotionId, boolean isEngine, int position) {
            this.promotionId = promotionId;
            this.activity = activity;
            this.navigator = navigator;
            this.isEngine = isEngine;
            this.position = position;
        }


        @Override
        public void onClick() {
            AnalyticsTracker.getInstance()
                    .sendLayoutTemplateEvent(activity.getString(R.string.ga_label_promotion_flipper));
            if (isEngine) {
                AnalyticsTracker.getInstance().logResultWay(activity.getString(R.string.fa_home),
                        activity.getString(R.string.fa_promotion_module),
                        position + 1,
                        "(" + promotionId + ")" + activity.getString(R.string.fa_promotion_engine));

                // The final false argument is passed the same way in both branches, so the two
                // paths differ only in the screen opened and the logged suffix.
                NavigationRoutes.openNewPromotion(activity, promotionId, false);
            } else {
                AnalyticsTracker.getInstance().logResultWay(activity.getString(R.string.fa_home),
                        activity.getString(R.string.fa_promotion_module),
                        position + 1,
                        "(" + promotionId + ")" + activity.getString(R.string.fa_promotion));

                NavigationRoutes.openPromotion(activity, promotionId, false);
            }
        }

        @Override
        public void showPrevious() {
            navigator.showPreviousItem();
        }

        @Override
        public void showNext() {
            navigator.showNextItem();
        }
    }
}
