package app.cache;

import app.AppContextHolder;
import app.ResourceIds;

public enum SalePageOrderType implements OrderType {

    /**
     * The first argument is the key that getByOrderType matches.
     */
    CURATOR("Curator", ResourceIds.salepage_order_c),
    NEWEST("Newest", ResourceIds.search_order_n),
    SALES("Sales", ResourceIds.salepage_order_s),
    PAGE_VIEW("PageView", ResourceIds.salepage_order_p),
    PRICE_HIGH_TO_LOW("PriceHighToLow", ResourceIds.search_order_h),
    PRICE_LOW_TO_HIGH("PriceLowToHigh", ResourceIds.search_order_l);

    public String mOrderType;

    public int mResourceId;

    SalePageOrderType(String orderType, int resourceId) {
        mOrderType = orderType;
        mResourceId = resourceId;
    }

    /**
     * Matches ignoring case, so "newest" finds NEWEST; returns null when nothing matches,
     * including for a null argument.
     */
    public static OrderType getByOrderType(String type) {
        for (SalePageOrderType salePageOrderType : SalePageOrderType.values()) {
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
        // Resolved on each call, so the label follows the app's current locale.
        return AppContextHolder.appContext.getString(mResourceId);
    }
}
