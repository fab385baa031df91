/*
 * Shows a list of SalePageShort items in a RecyclerView, with one PromotionItemView per row. The
 * public items list is the only data source, and nothing here calls a notify method, so whoever
 * edits it must also notify the adapter. onCreateViewHolder builds every row the same way whatever
 * the view type, and ItemViewHolder.bind fills the row with one sale page.
 */
package app.cache;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.salepage.SalePageShort;

import app.cache.list.BindableViewHolder;
import app.cart.AddToCartListener;
import app.home.ui.PromotionItemView;
import app.home.ui.ShoppingCartBtnMode;

import java.util.ArrayList;

public class SalePageAdapter
        extends RecyclerView.Adapter {
    
    /**
     * Read directly by getItemCount and onBindViewHolder; an empty list yields zero rows.
     */
    public ArrayList<SalePageShort> items = new ArrayList<SalePageShort>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((BindableViewHolder) viewHolder).bind(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is ignored, so every row gets the same view class.
        PromotionItemView view = new PromotionItemView(viewGroup.getContext());
        return new ItemViewHolder(view);
    }
    
    /**
     * Keeps the row view and the sale page most recently bound to it.
     */
    public static class ItemViewHolder extends BindableViewHolder {

        public PromotionItemView cartView;

        public SalePageShort salePage;

        public ItemViewHolder(PromotionItemView cartView) {
            super(cartView);
            this.cartView = cartView;
            // Button mode and the visible must-buy line are set once at creation, not per bind,
            // because they are the same for every row.
            cartView.setAddShoppingCartBtnMode(new ShoppingCartBtnMode());
            this.cartView.mustBuyLine.setVisibility(View.VISIBLE);
        }

        @Override
        public void bind(SalePageShort salePage, int position) {
            this.salePage = salePage;
            cartView.setData(salePage);
            // A new listener is attached on every bind, replacing whatever the recycled view held.
            cartView.setAddShoppingCartListener(new AddToCartListener() {});
        }
    }
}
