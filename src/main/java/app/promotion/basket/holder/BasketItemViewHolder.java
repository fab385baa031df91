/*
 * Holds the views of one basket row. The constructor looks up the picture, delete icon, price,
 * quantity and SKU views once by id. It also keeps the basket listener so click handlers built
 * around this holder can reach it. The price text colour is set here from the theme's regular red,
 * with the app's resource colour passed as the argument.
 */
package app.promotion.basket.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout;

import com.torlanix.shop.s039996.R;
import app.ui.theme.CmsColor;

public class BasketItemViewHolder extends BaseViewHolder<BasicBasketTelreMex> {

    public ImageView picImage;
    public ImageView deleteImage;
    public TextView priceText;
    public TextView numberText;
    public TextView skuText;

    /**
     * This field is public because RemoveItemClickListener reads it and casts it to the detail
     * fragment's callback type.
     */
    public BasketLayout.BasketListener callback;

    public BasketItemViewHolder(View itemView, BasketLayout.BasketListener callback) {
        super(itemView);

        this.callback = callback;
        this.picImage = (ImageView) itemView.findViewById(R.id.basket_list_item_pic);
        this.deleteImage = (ImageView) itemView.findViewById(R.id.basket_list_item_delete);
        this.priceText = (TextView) itemView.findViewById(R.id.basket_list_item_price);
        this.numberText = (TextView) itemView.findViewById(R.id.basket_list_item_number);
        this.skuText = (TextView) itemView.findViewById(R.id.list_item_sku);
        this.priceText.setTextColor(
            CmsColor.getInstance().getRegularRedColor(itemView.getResources().getColor(R.color.cms_color_regularRed))
        );
    }
}
