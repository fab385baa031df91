/*
 * Shows a banner that flips through a sale page's currently active promotions. initView builds a
 * BannerViewFlipper and adds it as this view's only child. setPromotions fills the flipper with
 * one card per in-period promotion, each showing the joined rules and the formatted period.
 * Tapping a card logs an analytics event and opens that promotion.
 */
package com.torlanix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.core.api.data.promotion.SalePromotion;
import app.home.ui.BannerViewFlipper;
import app.navigation.route.NavigationRoutes;
import app.tracking.AnalyticsTracker;
import app.ui.theme.UiUtilsKt;
import app.util.datetime.DateFormatUtils;
import app.util.datetime.DateFormatter;
import price.format.PriceFormatHelper;

import java.util.List;

/**
 * 選購頁裡顯示促銷活動的BannerView，顯示促銷活動的規則與活動時間
 *
 */
public class SalePagePromoteBanner extends RelativeLayout {

    /**
     * Created in initView, so it is set once either constructor returns; setPromotions replaces
     * its children.
     */
    public BannerViewFlipper bannerView;

    public SalePagePromoteBanner(Context context) {
        super(context);
        initView();
    }

    public SalePagePromoteBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // The inflated layout is never attached to this view; it serves only to look up the pager
        // handed to the flipper.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.salepage_promote_banner, null);

        bannerView = new BannerViewFlipper(getContext());
        bannerView.setParentViewPager((ViewPager) v.findViewById(R.id.salepage_promote_banner_pager));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerView.setLayoutParams(params);
        bannerView.setIndicatorPaddingBottom(10);
        this.addView(bannerView);
    }


    @SuppressLint("StringFormatInvalid")
    public void setPromotions(List<SalePromotion> promotions, final Integer position) {
        // A null or empty list returns before anything is cleared, so the cards already shown
        // stay.
        if (promotions == null || promotions.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // 清掉所有的活動
        bannerView.removeAllViews();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0,
                UiUtilsKt.dpToPx(8f, ApiClientManager.getAppResources().getDisplayMetrics()));

        for (final SalePromotion p : promotions) {
            // Promotions whose start-to-end period does not include now are skipped, so a
            // non-empty list can still leave the flipper empty.
            if (!DateFormatUtils.isInPeriod(p.startTime.toMillis(), p.endTime.toMillis())) {
                continue;
            }

            View promoteView = inflater.inflate(R.layout.salepage_promote_banner_content, null);

            // The margin check uses the input list's size before the period filter. With two
            // promotions and one expired, the remaining card still gets the margin.
            if (promotions.size() > 1) {
                promoteView.setLayoutParams(params);
            }

            TextView rules = promoteView.findViewById(R.id.salepage_promote_rules);
            TextView times = promoteView.findViewById(R.id.salepage_promote_times);

            StringBuilder t = new StringBuilder("");
            // Joins the rules with slashes: rules A, B and C give "A/B/C", and no rules give an
            // empty string.
            for (int i = 0; i < p.rules.size(); i++) {
                t.append(p.rules.get(i));
                if (i < p.rules.size() - 1) {
                    t.append("/");
                }
            }
            // The joined rules fill the sale_page_section_item format string, and the result
            // passes through extractCurrency before display.
            rules.setText(PriceFormatHelper.extractCurrency(
                    getContext().getString(R.string.sale_page_section_item, t.toString())));

            DateFormatter dateFormater = new DateFormatter(p.startTime.toMillis(), p.endTime.toMillis());
            // format() runs before toString(), which supplies the displayed period text.
            dateFormater.format();
            times.setText(dateFormater.toString());

            // The listener captures p and position; String.valueOf turns a null position into
            // "null" in the logged event.
            promoteView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // ga event
                    AnalyticsTracker.getInstance().logSelectContent(
                            getContext().getString(R.string.fa_category_gift),
                            String.valueOf(p.id),
                            p.name,
                            getContext().getString(R.string.fa_sale_page_category),
                            String.valueOf(position),
                            null
                    );

                    NavigationRoutes.openPromotion(getContext(), p.id, false);
                }
            });
            bannerView.addView(promoteView);
        }

        // Counts the cards actually added, so a single active promotion is shown without flipping.
        if (bannerView.getChildCount() > 1) {
            bannerView.startFlipping();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
