/*
 * Holds the views of one favorite row and styles them once at construction: CmsColor sets the
 * price and suggested-price text colors and the cart button's look. Item clicks and delete clicks
 * go to the Listener together with the holder's adapter position. The frame view is what
 * SwipeToRemoveCallback moves during a swipe, and CartButtonCallback reports cart progress through
 * this holder's listener.
 */
package app.trace.salepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.productinfo.ProductInfoSoldOutView;
import com.torlanix.ui.AddShoppingCartButton;

import com.torlanix.shop.s039996.R;
import app.ui.theme.CmsColor;
import app.data.model.favorite.FavoriteItem;

public class TraceItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * This field is not final, so it can be replaced after construction; CartButtonCallback reads
     * it on every event.
     */
    public Listener listener;

    public final View frame;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView priceView;
    public final TextView suggestPriceView;
    public final ImageView deleteView;
    public final AddShoppingCartButton addCartButton;
    public final ProductInfoSoldOutView soldOutView;

    /**
     * Receives row actions. The position arguments come from getAdapterPosition at the moment of
     * the click.
     */
    public interface Listener {

        void onItemSelected(FavoriteItem item, int position);

        void onItemRemove(FavoriteItem item, int position);

        void onAddStart();

        void onAddEnd();

        void onAddSuccess();
    }

    public TraceItemViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;


        this.frame = itemView.findViewById(R.id.trace_salepage_list_item);
        // A small elevation raises the frame that slides during a swipe above its siblings.
        ViewCompat.setElevation(this.frame, 1f);
        this.imageView = (ImageView) itemView.findViewById(R.id.trace_normal_item_pic);
        this.soldOutView = (ProductInfoSoldOutView) itemView.findViewById(R.id.trace_normal_item_soldout);
        this.titleView = (TextView) itemView.findViewById(R.id.trace_title);
        this.deleteView = (ImageView) itemView.findViewById(R.id.trace_delete);
        this.addCartButton = (AddShoppingCartButton) itemView.findViewById(R.id.trace_addshoppingcart);
        this.priceView = (TextView) itemView.findViewById(R.id.trace_info_price);
        this.suggestPriceView = (TextView) itemView.findViewById(R.id.trace_info_suggest_price);

        // The color passed in comes from the font_price resource; CmsColor decides the final text
        // color.
        priceView.setTextColor(CmsColor.getInstance().getPriceColor(itemView.getResources().getColor(R.color.font_price)));
        suggestPriceView.setTextColor(CmsColor.getInstance().getSuggestPriceColor(0xff999999));

        // Styling happens once per holder, so a recycled holder keeps this styling when it is
        // rebound.
        CmsColor.getInstance().styleAddShoppingCartButton(addCartButton);

    }

    public void onItemClicked(FavoriteItem item, @SuppressWarnings("unused") View v) {
        // Unlike delete, this passes the position without checking it, so the listener can receive
        // NO_POSITION (-1).
        listener.onItemSelected(item, getAdapterPosition());
    }

    public void onDeleteClicked(FavoriteItem item, @SuppressWarnings("unused") View v) {
        final int position = getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while the holder is being removed or an adapter
        // change is waiting for layout. Skipping that case stops a second tap during the removal
        // animation from passing -1 as the index.
        if (position != RecyclerView.NO_POSITION) {
            listener.onItemRemove(item, position);
        }
    }
}
