package com.torlanix.product.firstscreen.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.torlanix.product.ui.ProductSmallTagView;

/**
 * A promotion tag of the product page, styled like the product's small tags.
 */
public class ProductTagView extends ProductSmallTagView {

    public ProductTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
