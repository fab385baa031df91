/*
 * Renders a vertical list of gift rows for a sale page. setupGiftView clears the existing rows,
 * then inflates one row per SalePageGiftList. It picks each row's title text and color from the
 * gift's remaining selling quantity: a sold-out prefix at zero, a remaining-count prefix under
 * ten, and the plain title otherwise.
 */
package com.torlanix.module.shoppingcart.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;

import com.torlanix.shop.s039996.R;

import java.util.List;

public class ShoppingCartSalePageGiftViewV2 extends LinearLayout {

	public ShoppingCartSalePageGiftViewV2(Context context,
										  AttributeSet attrs) {
		super(context, attrs);

		setOrientation(LinearLayout.VERTICAL);
	}

	public void setupGiftView(List<SalePageGiftList> giftLists) {
		// Clearing first means a second call replaces the rows with the new list instead of
		// appending to them.
		removeAllViews();
		for (SalePageGiftList gift : giftLists) {
			View view = LayoutInflater.from(getContext()).inflate(R.layout.shoppingcart_gift_view_layout, null);

			TextView titleText = view.findViewById(R.id.item_gift_title);
			TextView giftText = view.findViewById(R.id.shopping_cart_gift_text);
			String sellingQtyMessage;
			StringBuilder builder;
			// For example, quantity 0 greys both texts and prefixes the sold-out string. Quantity
			// 3 formats "3" into the selling-qty string and prefixes that. Quantity 10 or more
			// shows only the title. Negative quantities fall into the under-ten branch.
			if (gift.getSellingQty() == 0) {
				titleText.setTextColor(view.getContext().getResources().getColor(R.color.shoppingcart_gift_sold_out));
				giftText.setTextColor(view.getContext().getResources().getColor(R.color.shoppingcart_gift_sold_out));
				sellingQtyMessage = view.getContext().getString(R.string.shoppingcart_gift_sold_out);
				titleText.setText(TextUtils.concat(sellingQtyMessage, gift.getTitle()));
			} else if (gift.getSellingQty() < 10) {
				titleText.setTextColor(view.getContext().getResources().getColor(R.color.shoppingcart_gift_title));
				sellingQtyMessage = String.format(getContext().getString(R.string.shoppingcart_gift_selling_qty),
						String.valueOf(gift.getSellingQty()));
				builder = new StringBuilder(sellingQtyMessage).append(gift.getTitle());
				titleText.setText(builder.toString());
			} else {
				titleText.setTextColor(view.getContext().getResources().getColor(R.color.shoppingcart_gift_title));
				titleText.setText(gift.getTitle());
			}
			addView(view);
		}
	}
}
