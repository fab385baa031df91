/*
 * Inflates a gap strip into itself, paints it with the body background colour, and shows or hides
 * its label based on the npgShowText XML attribute, which defaults to shown.
 */
package com.torlanix.product.secondscreen.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torlanix.shop.s039996.R;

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
        // Attaching to this view makes the inflated strip its first child, which the next line
        // stores as container.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_second_screen_gap, this, true);
        container = getChildAt(0);
        label = findViewById(R.id.layout_second_gap_label);

        setBackgroundColor(getContext().getResources().getColor(R.color.bg_body));

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NyProductGapView);
            // The current showText value (true) is the fallback, so leaving the attribute out
            // keeps the label visible.
            showText = a.getBoolean(R.styleable.NyProductGapView_npgShowText, showText);
            a.recycle();
        }

        if (showText) {
            label.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the strip's height does not
            // change with the flag.
            label.setVisibility(INVISIBLE);
        }
    }
}
