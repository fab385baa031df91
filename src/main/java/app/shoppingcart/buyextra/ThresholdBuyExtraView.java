/*
 * Threshold variant of the buy-extra container. It inflates the same layout, also picks up the
 * threshold, difference and go-homepage texts, and on bind picks one of two headers by the sign of
 * the passed threshold. A positive amount shows a difference line with the amount in red plus a
 * homepage link, while zero or less shows the data's own amount threshold. The presenter must be
 * attached before cards are created or the list is scrolled.
 */
package app.shoppingcart.buyextra;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;

import com.torlanix.shop.s039996.R;
import app.navigation.route.NavigationRoutes;
import price.format.FormattedPrice;
import price.format.PriceFormatHelper;
import app.ui.theme.CmsColor;

import java.math.BigDecimal;

public class ThresholdBuyExtraView extends LinearLayout {

    public ThresholdBuyExtraPresenter presenter;

    public Context context;

    public RecyclerView telreMex;

    public LinearLayoutManager layoutManager;

    public TextView titleText;

    public TextView thresholdText;

    public TextView differenceText;

    public TextView goHomepageText;

    public SalePageAdapter adapter;

    public ThresholdBuyExtraView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        // In layout previews nothing is inflated and all child fields stay null.
        if (!isInEditMode()) {
            inflate(context, R.layout.shoppingcart_buy_extra, this);
            titleText = findViewById(R.id.buy_extra_title);
            thresholdText = findViewById(R.id.buy_extra_title_threshold);
            differenceText = findViewById(R.id.buy_extra_title_difference);
            goHomepageText = findViewById(R.id.buy_extra_title_go_homepage);
            telreMex = findViewById(R.id.buy_extra_sale_page_list);
            telreMex.setHasFixedSize(true);
            // This layout manager writes scroll progress straight into the presenter's
            // lastVisiblePosition.
            layoutManager = new ThresholdLinearLayoutManager(this, this.context, RecyclerView.HORIZONTAL, false);
            telreMex.setLayoutManager(layoutManager);
            telreMex.addItemDecoration(new SalePageSpacingDecoration(context));

            adapter = new SalePageAdapter();
            telreMex.setAdapter(adapter);
        }
    }

    public void setBuyExtraComponent(ThresholdBuyExtraPresenter presenter) {
        this.presenter = presenter;
        adapter.presenter = presenter;
    }

    public RecyclerView getTelreMex() {
        return telreMex;
    }

    public TextView getTitle() {
        return titleText;
    }

    public TextView getThreshold() {
        return thresholdText;
    }

    public TextView getDifference() {
        return differenceText;
    }

    public TextView getGoHomepage() {
        return goHomepageText;
    }

    public void bindDataWithThreshold(BuyExtraData data, BigDecimal threshold) {

        // compareTo ignores scale, so 0.00 takes the else branch like 0, and so does a negative
        // amount.
        if (threshold.compareTo(BigDecimal.ZERO) > 0) {
            FormattedPrice price = PriceFormatHelper.parse(threshold);
            // withUnit makes toString include the unit, and that same string serves both as the
            // format argument and for finding the span.
            price.withUnit = true;
            String thresholdPrice = price.toString();
            String differenceTitle = getResources()
                    .getString(R.string.shoppingcart_threshold_buy_extra_difference, thresholdPrice);

            // Because the formatted amount is the format argument, indexOf finds it in the built
            // title, and only its first occurrence is coloured. Example: an amount text of length
            // 4 starting at index 9 gives a span over indices 9 to 13, end exclusive.
            int startPosition = differenceTitle.indexOf(thresholdPrice);
            int endPosition = startPosition + thresholdPrice.length();
            SpannableString ss = new SpannableString(differenceTitle);
            ss.setSpan(
                    new ForegroundColorSpan(CmsColor.getInstance().resolveColor(getResources().getColor(R.color.cms_color_regularRed))),
                    startPosition,
                    endPosition,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            differenceText.setText(ss);
            // Each bind with a positive threshold replaces the previous listener.
            goHomepageText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationRoutes.openHomepage(ThresholdBuyExtraView.this.getContext());
                }
            });
            thresholdText.setVisibility(GONE);
            differenceText.setVisibility(VISIBLE);
            goHomepageText.setVisibility(VISIBLE);
        } else {
            // Here the amount comes from the data, not from the threshold parameter.
            FormattedPrice price = PriceFormatHelper.parse(data.getAmountThreshold());
            price.withUnit = true;
            thresholdText.setText(getResources()
                    .getString(
                            R.string.shoppingcart_threshold_buy_extra_threshold,
                            price.toString()
                    ));
            thresholdText.setVisibility(VISIBLE);
            differenceText.setVisibility(GONE);
            goHomepageText.setVisibility(GONE);
        }

        // Title and list are set in both branches; the adapter keeps the data's list reference and
        // every card is redrawn.
        titleText.setText(data.getTitle());
        adapter.salePages = data.getTelreMex();
        adapter.notifyDataSetChanged();
    }
}
