/*
 * Click handler on the name text that logs a product click and opens the sale page of its card.
 */
package app.shoppingcart.buyextra;

import android.view.View;

public class SalePageNameClickListener implements View.OnClickListener {

    public final SalePageItemView card;

    public SalePageNameClickListener(SalePageItemView itemView) {
        this.card = itemView;
    }

    @Override
    public void onClick(View view) {
        SalePageItemView.onAddToCartClick(card);
    }
}
