/*
 * Frame that inflates the product bottom-button layout into itself and forwards hidden-sale-page
 * and shared flags to an optional ProductBottomButton.
 */
package com.torlanix.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn;
import com.torlanix.ui.ProductBottomButton;

import com.torlanix.shop.s039996.R;

public class ProductPageBottomButton extends FrameLayout {

    /**
     * Not assigned in this class; while it is null, both setters do nothing.
     */
    @Nullable
    public ProductBottomButton productBottomButton;

    @Nullable
    public ShoppingCartAddShoppingCartBtn addShoppingCartButton;

    public ProductPageBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_bottom_button, this, true);
    }

    /**
     * Forwards the flag only when productBottomButton is set; otherwise the value is dropped, not
     * stored.
     */
    public void setIsHiddenSalePage(boolean isHiddenSalePage) {
        if (productBottomButton != null) {
            productBottomButton.setIsHiddenSalePage(isHiddenSalePage);
        }
    }

    public void setIsShared(boolean isShared) {
        if (productBottomButton != null) {
            productBottomButton.setIsShare(isShared);
        }
    }
}
