/*
 * Holder that keeps its item typed as SalePageItemView; the constructor casts, so any other view
 * type throws.
 */
package app.shoppingcart.buyextra;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SalePageViewHolder extends RecyclerView.ViewHolder {

    public SalePageItemView salePageView;

    public SalePageViewHolder(View itemView) {
        super(itemView);
        salePageView = (SalePageItemView) itemView;
    }
}
