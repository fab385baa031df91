/*
 * Sort orders for search results, with the same shape as SalePageOrderType but four constants.
 * NEWEST and both price orders share keys and label resources with it.
 */
package app.cache;

import app.AppContextHolder;
import com.torlanix.shop.s039996.R;

public enum SearchOrderType implements OrderType{

    CORRELATION("Correlation", R.string.search_order_c),
    NEWEST("Newest", R.string.search_order_n),
    PRICE_HIGH_TO_LOW("PriceHighToLow", R.string.search_order_h),
    PRICE_LOW_TO_HIGH("PriceLowToHigh", R.string.search_order_l);

    public String mOrderType;

    public int mResourceId;

    SearchOrderType(String orderType, int resourceId) {
        mOrderType = orderType;
        mResourceId = resourceId;
    }

    /**
     * Case-insensitive lookup: "newest" returns NEWEST, and an unknown or null key returns null.
     */
    public static OrderType getByOrderType(String type) {
        for (SearchOrderType searchOrderType : SearchOrderType.values()) {
            if (searchOrderType.getOrderType().equalsIgnoreCase(type))
                return searchOrderType;
        }
        return null;
    }

    @Override
    public String getOrderType() {
        return mOrderType;
    }

    @Override
    public String getOrderTypeString() {
        // The label is looked up on each call rather than cached in the constant.
        return AppContextHolder.appContext.getString(mResourceId);
    }

}
