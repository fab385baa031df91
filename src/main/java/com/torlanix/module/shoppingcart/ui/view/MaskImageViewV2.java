/*
 * Compound view that inflates the shopping-cart mask layout. It keeps public references to that
 * layout's item image, its sold-out and customization overlays, and their texts, so callers can
 * set them. The inflated root is held in maskView, and it is inflated with no parent.
 */
package com.torlanix.module.shoppingcart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;

public class MaskImageViewV2 extends RelativeLayout {

	public ImageView itemImage;
	public RelativeLayout soldOutLayout;
	public RelativeLayout customizationLayout;
	public TextView soldOutText;
	public TextView customizationText;
	public View maskView;

	/**
	 * Inflating with a null parent means the layout params declared on the XML root are not
	 * applied to maskView.
	 */
	public MaskImageViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		this.maskView = layoutInflater.inflate(R.layout.shoppingcart_maskview, null);
		this.itemImage = this.maskView.findViewById(R.id.item_image);
		this.soldOutLayout = this.maskView.findViewById(R.id.sold_out_layout);
		this.customizationLayout = this.maskView.findViewById(R.id.customization_layout);
		this.soldOutText = this.maskView.findViewById(R.id.item_sold_out_text);
		this.customizationText = this.maskView.findViewById(R.id.item_customization_text);
	}
}
