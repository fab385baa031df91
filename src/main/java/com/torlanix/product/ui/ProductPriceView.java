/*
 * Shows a product price above a struck-through original price, with text sizes read from the
 * nppPriceTextSize and nppSuggestPriceTextSize attributes. Both TextViews are handed to a
 * PointsPriceBinder, and the setters read the views back through it. setPointsPayPrice writes a
 * ready-made points price string and decides the original line from two amounts. setPrices lets
 * the binder handle single prices and formats min to max ranges itself, hiding the original line
 * when it matches the price.
 */
package com.torlanix.product.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.data.model.salepagev2info.PointsPayPairs;

import com.torlanix.shop.s039996.R;
import price.format.FormattedPrice;
import price.format.PriceFormatHelper;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import app.util.PointsPriceBinder;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ProductPriceView extends LinearLayout {

    public TextView   suggestPriceView;
    public TextView   priceView;
    public PointsPriceBinder priceTextViews;

    public ProductPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Because this view is passed as parent, the layout is attached here and the returned view
        // is this view itself.
        View root = LinearLayout.inflate(context, R.layout.layout_product_price, this);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NyProductPriceView);

        suggestPriceView = root.findViewById(R.id.layout_product_price_suggest_price_textview);
        priceView = root.findViewById(R.id.layout_product_price_price_textview);
        // Paint.setFlags replaces every flag with strike-through alone, which is why anti-aliasing
        // is turned back on in the next line.
        suggestPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        suggestPriceView.getPaint().setAntiAlias(true);

        priceView.setTextColor(
                CmsColor.getInstance().getPriceColor(getResources().getColor(R.color.cms_color_regularRed)));

        UiUtilsKt.setTextSizeFromArray(a, suggestPriceView, R.styleable.NyProductPriceView_nppSuggestPriceTextSize, 15);
        UiUtilsKt.setTextSizeFromArray(a, priceView, R.styleable.NyProductPriceView_nppPriceTextSize, 17);

        // Recycled only after both text sizes are read, since the TypedArray must not be used
        // afterwards.
        a.recycle();

        priceTextViews = new PointsPriceBinder(priceView, suggestPriceView);
        // The setters apply this visibility when the original price equals the actual one, so the
        // hidden line takes no space.
        priceTextViews.emptyVisibility = View.GONE;
    }

    /**
     * The price string is always shown as given. The original line is hidden with GONE when the
     * two amounts are equal, shows originalPrice with a currency symbol when they differ, and
     * turns INVISIBLE (keeping its space) when either amount is null.
     */
    public void setPointsPayPrice(@NonNull String price, @Nullable BigDecimal actualPrice, @Nullable BigDecimal originalPrice) {
        TextView pointsPriceView = priceTextViews.priceView;
        if (pointsPriceView != null) {
            pointsPriceView.setText(price);
        }

        TextView originalPriceView = priceTextViews.originalPriceView;
        if (actualPrice != null && originalPrice != null) {
            // areEqual compares through BigDecimal.equals, which also checks scale, so 100 and
            // 100.00 count as different and the original line would show.
            if (Intrinsics.areEqual(actualPrice, originalPrice)) {
                if (originalPriceView != null) {
                    originalPriceView.setVisibility(priceTextViews.emptyVisibility);
                }
            } else if (originalPriceView != null) {
                FormattedPrice originalFormatted = PriceFormatHelper.Companion.parse(originalPrice);
                originalFormatted.showCurrencySymbol = true;
                originalPriceView.setText(originalFormatted.toString());
                originalPriceView.setVisibility(VISIBLE);
            }
        } else if (originalPriceView != null) {
            originalPriceView.setVisibility(INVISIBLE);
        }
    }

    /**
     * If any price or either view is null, nothing changes. Example: min 100, max 200 with
     * originals 150 and 250 shows a range for both lines, while min = max = 100 with both
     * originals 120 goes to bindPrices.
     */
    public void setPrices(BigDecimal minPrice, BigDecimal maxPrice, BigDecimal minOriginalPrice, BigDecimal maxOriginalPrice, @Nullable List<PointsPayPairs> pairs) {

        if (priceTextViews.priceView == null ||
                priceTextViews.originalPriceView == null ||
                minPrice == null ||
                maxPrice == null ||
                minOriginalPrice == null ||
                maxOriginalPrice == null) {
            return;
        }

        // pairs is passed on only when both price pairs collapse to single values; the range
        // branch never reads it.
        if (Intrinsics.areEqual(minPrice, maxPrice) && Intrinsics.areEqual(minOriginalPrice, maxOriginalPrice)) {
            priceTextViews.bindPrices(minPrice, minOriginalPrice, pairs);

        } else {

            FormattedPrice minFormatted = PriceFormatHelper.Companion.parse(minPrice);
            minFormatted.showCurrencySymbol = true;
            String priceFormatted = minFormatted.toString();
            // When only the original prices differ, the price stays a single value and only the
            // original line becomes a range.
            if (!Intrinsics.areEqual(minPrice, maxPrice)) {
                StringBuilder stringBuilder1 = new StringBuilder().append(priceFormatted).append(" ~ ");
                FormattedPrice maxFormatted = PriceFormatHelper.Companion.parse(maxPrice);
                maxFormatted.showCurrencySymbol = true;
                priceFormatted = stringBuilder1.append(maxFormatted.toString()).toString();

            }

            priceTextViews.priceView.setText(priceFormatted);
            // The original line is hidden only when both ends match. For example, min 100 against
            // original 100 but max 200 against original 250 still shows it.
            if (Intrinsics.areEqual(minPrice, minOriginalPrice) && Intrinsics.areEqual(maxPrice, maxOriginalPrice)) {
                priceTextViews.originalPriceView.setVisibility(priceTextViews.emptyVisibility);
            } else {

                String originalPriceFormatted;
                FormattedPrice minOriginalFormatted = PriceFormatHelper.Companion.parse(minOriginalPrice);
                minOriginalFormatted.showCurrencySymbol = true;
                originalPriceFormatted = minOriginalFormatted.toString();

                if (!Intrinsics.areEqual(minOriginalPrice, maxOriginalPrice)) {
                    StringBuilder stringBuilder1 = new StringBuilder().append(originalPriceFormatted).append(" ~ ");
                    FormattedPrice maxOriginalFormatted = PriceFormatHelper.Companion.parse(maxOriginalPrice);
                    maxOriginalFormatted.showCurrencySymbol = true;
                    originalPriceFormatted = stringBuilder1.append(maxOriginalFormatted.toString()).toString();
                }

                priceTextViews.originalPriceView.setText(originalPriceFormatted);
                priceTextViews.originalPriceView.setVisibility(VISIBLE);
            }
        }
    }
}
