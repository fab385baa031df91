package com.torlanix.module.shoppingcart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.shoppingcart.module.ShoppingCartId;
import app.core.shoppingcart.module.ShoppingCartLayout;

/**
 * Inflates its mask layout and keeps references to the child views, but never adds that layout to
 * itself; a caller must attach maskView for anything to appear.
 */
public class MaskImageViewV2 extends RelativeLayout {

	public ImageView itemImage;
	public RelativeLayout soldOutLayout;
	public RelativeLayout customizationLayout;
	public TextView soldOutText;
	public TextView customizationText;
	public View maskView;

	public MaskImageViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		this.maskView = layoutInflater.inflate(ShoppingCartLayout.shoppingcart_maskview, null);
		this.itemImage = this.maskView.findViewById(ShoppingCartId.item_image);
		this.soldOutLayout = this.maskView.findViewById(ShoppingCartId.sold_out_layout);
		this.customizationLayout = this.maskView.findViewById(ShoppingCartId.customization_layout);
		this.soldOutText = this.maskView.findViewById(ShoppingCartId.item_sold_out_text);
		this.customizationText = this.maskView.findViewById(ShoppingCartId.item_customization_text);
	}
}
