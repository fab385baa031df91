/*
 * Click handler on the card image that logs a product click and opens the card's sale page.
 */
package app.shoppingcart.buyextra;

import android.view.View;

public class SalePageAddToCartListener implements View.OnClickListener {

    public final SalePageItemView card;

    public SalePageAddToCartListener(SalePageItemView view) {
        this.card = view;
    }

    @Override
    public void onClick(View view) {
        SalePageItemView.onAddToCartClick(card);
    }
}
