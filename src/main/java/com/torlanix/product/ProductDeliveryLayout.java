/*
 * Custom LinearLayout that inflates the delivery layout into itself and keeps a reference to the
 * inner LinearLayout found by id.
 */
package com.torlanix.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torlanix.shop.s039996.R;

public class ProductDeliveryLayout extends LinearLayout {

    public Context context;
    public LinearLayout deliveryLayout;

    public ProductDeliveryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Passing this as the root attaches the inflated views as this layout's children.
        LayoutInflater.from(this.context).inflate(R.layout.product_delivery_layout, this);

        this.deliveryLayout = (LinearLayout) this.findViewById(R.id.product_delivery_layout);

    }

}
