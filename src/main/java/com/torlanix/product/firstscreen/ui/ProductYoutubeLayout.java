/*
 * Inflates a themed row that shows a text label with an audio icon at its start, using the shared
 * CmsColor instance for the text color, the icon tint and the background.
 */
package com.torlanix.product.firstscreen.ui;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;

public class ProductYoutubeLayout extends FrameLayout {

    public TextView textView;

    public ProductYoutubeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_youtube, this, true);
        this.textView = (TextView) findViewById(R.id.layout_product_youtube_textview);
        this.textView.setTextColor(CmsColor.getInstance().getTextColor());

        // The state drawable is built from an icon string resource in the same text color, so icon
        // and label match.
        StateListDrawable drawable = UiUtilsKt.createStateDrawable(this.getContext(), R.string.icon_audio, CmsColor.getInstance().getTextColor());

        this.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        this.setBackground(CmsColor.getInstance().getBackgroundDrawable(this.getContext()));
    }
}
