package com.torlanix.product.firstscreen.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.List;

import com.torlanix.product.ui.ProductSmallTagView;

/**
 * A promotion tag of the product page, styled like the product's small tags.
 */
public class ProductTagView extends ProductSmallTagView {

    public ProductTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given tags in the one tag label, separated by spaces, with the default tag style. */
    public void populateTagsWithDefaults(List<String> tags) {
        setText(TextUtils.join(" ", tags));
    }
}
