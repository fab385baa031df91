/*
 * Styles a centred white label on a semi-transparent black background, laid over a product's
 * picture.
 */
package com.torlanix.base.views.productinfo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torlanix.shop.s039996.R;

/**
 * The "sold out" mark laid over a product's picture.
 */
public class ProductInfoSoldOutView extends AppCompatTextView {

    public ProductInfoSoldOutView(Context context) {
        // Delegates, so both constructors apply the same styling.
        this(context, null);
    }

    public ProductInfoSoldOutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        // Text already set from the layout's attributes by super is kept; only an empty label gets
        // the sold-out string.
        if (getText() == null || getText().length() == 0) {
            setText(R.string.product_info_sold_out);
        }
    }
}
