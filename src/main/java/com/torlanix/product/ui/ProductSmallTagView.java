/*
 * Makes a small tag label with 4 dp padding on each side, styled by CmsColor when CMS settings are
 * in use. Otherwise the label gets a white-filled shape with a 1 dp border and 2 dp rounded
 * corners, with each colour passed through CmsColor using app colours as fallbacks. The two
 * setText overloads only forward to the label.
 */
package com.torlanix.product.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.torlanix.shop.s039996.R;
import app.config.CmsConfig;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;

public class ProductSmallTagView extends FrameLayout {

    public TextView tagLabel;

    public ProductSmallTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a parent attaches the layout, so root is this view and the label is found
        // inside it.
        View root = inflater.inflate(R.layout.layout_product_small_tag_textview, this);
        tagLabel = root.findViewById(R.id.layout_product_small_tag_textview_textview);
        // Padding is set in code on every instance, so any padding in the layout file is replaced.
        tagLabel.setPadding(
            UiUtilsKt.dpToPx(4.0F, context.getResources().getDisplayMetrics()),
            UiUtilsKt.dpToPx(4.0F, context.getResources().getDisplayMetrics()),
            UiUtilsKt.dpToPx(4.0F, context.getResources().getDisplayMetrics()),
            UiUtilsKt.dpToPx(4.0F, context.getResources().getDisplayMetrics())
        );

        boolean isUsingCmsSetting = CmsConfig.getInstance().isUsingCmsSetting();
        if (isUsingCmsSetting) {
            CmsColor.getInstance().applyTagStyle(tagLabel);
        } else {
            // A new drawable is built for each instance, so no two labels share one background
            // object.
            GradientDrawable shape = new GradientDrawable();

            shape.setStroke(
                UiUtilsKt.dpToPx(1.0F, context.getResources().getDisplayMetrics()),
                CmsColor.getInstance().getTagBackgroundColor(context.getResources().getColor(R.color.bg_secondary_tag_frame)));

            // White is the fill used when CmsColor gives no tag background override.
            shape.setColor(CmsColor.getInstance().getTagBackgroundColor(Color.WHITE));

            shape.setCornerRadius(UiUtilsKt.dpToPx(2.0F, context.getResources().getDisplayMetrics()));

            tagLabel.setTextColor(CmsColor.getInstance().getTagTextColor(context.getResources().getColor(R.color.font_secondary_tag)));
            tagLabel.setBackground(shape);
        }
    }

    public void setText(CharSequence text) {
        tagLabel.setText(text);
    }

    public void setText(@StringRes int resId) {
        tagLabel.setText(resId);
    }
}
