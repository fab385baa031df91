package com.torlanix.product.secondscreen.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.main.Colors;
import app.main.Ids;
import app.main.Layouts;
import app.StyleableAttrs;

/**
 * Strip placed between product sections; the label can be hidden through the npgShowText attribute
 * while still keeping its space.
 */
public class ProductSecondScreenGapView extends FrameLayout {

    public TextView label;
    /** The inflated strip inside this view; the product page hides it on the first page. */
    public View container;
    public boolean showText = true;

    public ProductSecondScreenGapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public final void initView(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(Layouts.layout_product_second_screen_gap, this, true);
        container = getChildAt(0);
        label = findViewById(Ids.layout_second_gap_label);

        setBackgroundColor(getContext().getResources().getColor(Colors.bg_body));

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.NyProductGapView);
            // The current field value (true) is the default when the attribute is absent, so the
            // label shows unless the XML turns it off.
            showText = a.getBoolean(StyleableAttrs.NyProductGapView_npgShowText, showText);
            a.recycle();
        }

        if (showText) {
            label.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the gap keeps the same height whether or not the text
            // shows.
            label.setVisibility(INVISIBLE);
        }
    }
}
