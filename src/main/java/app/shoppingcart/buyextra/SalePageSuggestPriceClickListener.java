/*
 * Click handler on the struck-through suggested price that logs a product click and opens the
 * card's sale page.
 */
package app.shoppingcart.buyextra;

import android.view.View;

public class SalePageSuggestPriceClickListener implements View.OnClickListener {

    public final SalePageItemView card;

    public SalePageSuggestPriceClickListener(SalePageItemView itemView) {
        this.card = itemView;
    }

    @Override
    public void onClick(View view) {
        SalePageItemView.onAddToCartClick(card);
    }
}
