/*
 * Inflates a category-tree row, exposes its title TextView, and writes a title only when given a
 * non-empty value.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;

public class ProductCategoryTree extends FrameLayout {

    public TextView titleView;

    public ProductCategoryTree(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_category_tree, this, true);

        titleView = findViewById(R.id.layout_product_category_tree_title_textview);
    }

    public void setTitle(String title) {
        // A null or empty title leaves the current text in place, so this method cannot clear the
        // title.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
