/*
 * Holds the cart for the promote card and, in the constructor, looks up the cart's reach quantity
 * entry whose promotion id matches.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty.items;

import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Card telling how far the cart is from the promotion's quantity; promotionList stays null when
 * the cart holds no reach quantity entry for the promotion.
 */
public class ReachQtyPromoteItem implements ReachQtyItem {
    public final long promotionId;
    /**
     * Assigning a new cart later does not redo the lookup; promotionList keeps the entry matched
     * at construction.
     */
    public ShoppingCartV4 cartData;
    public ReachQtyPromotionList promotionList;

    public ReachQtyPromoteItem(int promotionId, ShoppingCartV4 cartData) {
        this.promotionId = promotionId;
        this.cartData = cartData;
        // A null cart, null cart data or a null list leaves promotionList null instead of failing.
        if (cartData != null && cartData.getShoppingCartData() != null
                && cartData.getShoppingCartData().getReachQtyPromotionList() != null) {
            for (ReachQtyPromotionList list : cartData.getShoppingCartData().getReachQtyPromotionList()) {
                // Null ids are skipped and the boxed id is compared by value; the first match
                // wins, so a later duplicate entry is ignored.
                if (list.getPromotionId() != null && list.getPromotionId().longValue() == promotionId) {
                    promotionList = list;
                    break;
                }
            }
        }
    }

    @Override
    public int getViewType() {
        return TYPE_PROMOTE;
    }
}
