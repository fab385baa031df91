/*
 * Looks up each view of the product card layout once, when the binding is made, and keeps it in a
 * public field, so the code that fills a card reads fields rather than searching by id. inflate
 * creates the layout and the binding in one step, and getRoot returns the top ConstraintLayout for
 * use as the card's view.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlanix.base.views.productinfo.ProductInfoSmallImageView;
import com.torlanix.ui.AddShoppingCartButton;

import app.core.R;

/**
 * Views of a back-in-stock product card (layout product_card).
 */
public final class ProductCardBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProductInfoSmallImageView productCardProductImg;
    @NonNull
    public final TextView productCardTitle;
    @NonNull
    public final TextView productCardSuggestPrice;
    @NonNull
    public final TextView productCardPrice;
    @NonNull
    public final AddShoppingCartButton productCardAddToShoppingCart;
    @NonNull
    public final TextView productCardAddTime;
    @NonNull
    public final TextView productCardSku;
    @NonNull
    public final TextView productNotForSaleTag;
    @NonNull
    public final View backInStockDelete;

    /**
     * Only inflate calls this private constructor, so every binding comes from a freshly inflated
     * card.
     */
    private ProductCardBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.productCardProductImg = rootView.findViewById(R.id.product_card_product_img);
        this.productCardTitle = rootView.findViewById(R.id.product_card_title);
        this.productCardSuggestPrice = rootView.findViewById(R.id.product_card_suggest_price);
        this.productCardPrice = rootView.findViewById(R.id.product_card_price);
        this.productCardAddToShoppingCart = rootView.findViewById(R.id.product_card_add_to_shopping_cart);
        this.productCardAddTime = rootView.findViewById(R.id.product_card_add_time);
        this.productCardSku = rootView.findViewById(R.id.product_card_sku);
        this.productNotForSaleTag = rootView.findViewById(R.id.product_not_for_sale_tag);
        this.backInStockDelete = rootView.findViewById(R.id.back_in_stock_delete);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards still gives it the parent's layout
        // parameters, but attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's top element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new ProductCardBinding((ConstraintLayout) root);
    }
}
