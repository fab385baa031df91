/*
 * Wraps an inflated dotted-label layout and forwards both setText overloads, one taking a string
 * resource id and one taking a CharSequence, to its single label TextView.
 */
package com.torlanix.product.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.torlanix.shop.s039996.R;

public class ProductDottedTextView extends FrameLayout {

    public TextView labelView;

    public ProductDottedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_dotted_textview, this, true);

        // Both setters write through this reference, which is looked up inside the layout just
        // attached to this view.
        labelView = findViewById(R.id.layout_dotted_textview_label_textview);
    }

    public void setText(@StringRes int resId) {
        labelView.setText(resId);
    }

    public void setText(@NonNull CharSequence text) {
        labelView.setText(text);
    }
}
