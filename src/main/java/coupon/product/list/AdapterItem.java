/*
 * The view type picks the row's holder, and the item data is what that holder binds.
 */
package coupon.product.list;

/**
 * One row of the coupon product list: the adapter picks the row's holder by its view type and
 * binds its data (a coupon, a category or a product).
 */
public interface AdapterItem {
    int getViewType();

    Object getItemData();
}
