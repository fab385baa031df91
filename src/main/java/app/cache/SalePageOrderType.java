/*
 * Enumerates the sort orders for sale page lists, each pairing a key string with a string resource
 * for its label. getByOrderType maps a key back to its constant, and getOrderTypeString resolves
 * the label through the app-wide context at call time, so AppContextHolder.appContext must be set
 * first.
 */
package app.cache;

import app.AppContextHolder;
import com.torlanix.shop.s039996.R;

public enum SalePageOrderType implements OrderType {

    CURATOR("Curator", R.string.salepage_order_c),
    NEWEST("Newest", R.string.search_order_n),
    SALES("Sales", R.string.salepage_order_s),
    PAGE_VIEW("PageView", R.string.salepage_order_p),
    PRICE_HIGH_TO_LOW("PriceHighToLow", R.string.search_order_h),
    PRICE_LOW_TO_HIGH("PriceLowToHigh", R.string.search_order_l);

    public String mOrderType;

    public int mResourceId;

    SalePageOrderType(String orderType, int resourceId) {
        mOrderType = orderType;
        mResourceId = resourceId;
    }

    public static OrderType getByOrderType(String type) {
        for (SalePageOrderType salePageOrderType : SalePageOrderType.values()) {
            // Case-insensitive scan, so "sales" returns SALES, while an unknown or null key finds
            // no match and falls through to null.
            if (salePageOrderType.getOrderType().equalsIgnoreCase(type))
                return salePageOrderType;
        }
        return null;
    }

    @Override
    public String getOrderType() {
        return mOrderType;
    }

    @Override
    public String getOrderTypeString() {
        return AppContextHolder.appContext.getString(mResourceId);
    }
}
