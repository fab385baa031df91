/*
 * The common type of the list rows; the five constants are distinct view type codes, and each row
 * returns one from getViewType.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty.items;

/**
 * One row of the reach quantity promotion list; the adapter picks the row's view by its type.
 */
public interface ReachQtyItem {
    int TYPE_PROMOTE = 0;
    int TYPE_DIVIDER = 1;
    int TYPE_DETAIL = 2;
    int TYPE_SECTION = 3;
    int TYPE_SALE_PAGE = 4;

    int getViewType();
}
