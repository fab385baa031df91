/*
 * Plain data holder for one coupon with public mutable fields. It is filled either field by field
 * after the no-argument constructor, or through Builder, which sets only identity, type, name and
 * status. The type checks compare type with the four type constants. The IECoupon getters adapt
 * fields: null amounts become zero, and the store becomes a location flag and id.
 */
package app.coupon.model;

import com.torlanix.data.model.ecoupon.IECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.newo2o.LocationListDataList;

import java.math.BigDecimal;
import java.util.List;

import app.coupon.verify.ExchangeWay;

/**
 * One e-coupon as the coupon screens show it: what it is (type), where it can be used (online,
 * offline, a store), when it can be taken and used, and where the member stands with it (status).
 */
public class Coupon implements IECoupon {

    /**
     * The member-facing state of a coupon. The screens branch on the ordinal, so the order of
     * these values is part of their contract.
     */
    public enum Status {
        USED,
        NO_MORE,
        FIRST_DOWNLOAD_NO_MORE,
        AVAILABLE,
        INVALID,
        EXPIRED,
        OUT_OF_STOCK,
        BEFORE_COLLECT_TIME,
        AFTER_USE_TIME,
        BEFORE_USE_TIME,
        AFTER_COLLECT_TIME,
        POINT_EXCHANGE,
        POINT_NOT_ENOUGH,
        COLLECTED,
        PRE_LOAD,
        EXCHANGED,
        UNKNOWN
    }

    /**
     * Type strings are matched with equals, so letter case must match exactly and a null type
     * matches none of them.
     */
    public static final String TYPE_ECOUPON = "ECoupon";
    public static final String TYPE_GIFT = "GiftCoupon";
    public static final String TYPE_SHIPPING = "ShippingCoupon";
    public static final String TYPE_PRODUCT = "ProductCoupon";

    public long id;
    public long couponId;
    public long slaveId;
    public long shopId;
    public int promotionId;
    public String type;
    public String name;
    public String description;
    public String giftFeaturesText;
    public List<String> useRules;
    public String periodType;
    public int totalUseTimes;
    public int currentUseIndex;
    public Status status;
    public TorlanixDate startTime;
    public TorlanixDate endTime;
    public TorlanixDate takeStartTime;
    public TorlanixDate takeEndTime;
    public boolean hasMinPrice;
    public BigDecimal minPrice;
    public BigDecimal maxDiscountLimit;
    public BigDecimal discountPrice;
    /**
     * discountPercent is a primitive, so an unset value reads 0.0 rather than null, unlike the
     * BigDecimal amounts.
     */
    public double discountPercent;
    public String discountTypeDef;
    public int remainingQty;
    public boolean hasMemberTier;
    public boolean memberTierRestricted;
    public List<MemberTier> memberTiers;
    /**
     * exchangePoints is the value isPointExchange tests and the item views pass to
     * setupExchangeButton.
     */
    public double exchangePoints;
    public double exchangePoint;
    public boolean pointExchange;
    public ExchangeWay.Mode exchangeWay;
    public boolean supportsOnline;
    public boolean supportsOffline;
    public boolean showPickupOption;
    public boolean isCollected;
    public boolean isOfflineUsed;
    public boolean isUsed;
    public boolean isTaken;
    public boolean isAvailable;
    public boolean isFirstDownload;
    public boolean directGift;
    public boolean repetitiveExchange;
    public boolean allowDrawAll;
    public boolean b2bMallCoupon;
    public String branchStoreName;
    public LocationListDataList store;

    public Coupon() {
    }

    /**
     * Copies only the Builder's six fields; every other field keeps its Java default of 0, false
     * or null.
     */
    private Coupon(Builder builder) {
        this.id = builder.id;
        this.couponId = builder.couponId;
        this.slaveId = builder.slaveId;
        this.type = builder.type;
        this.name = builder.name;
        this.status = builder.status;
    }

    /** The coupon's name, as its title in shared text. */
    public String getTitle() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isECoupon() {
        // True for both the ECoupon and ProductCoupon types; a "GiftCoupon" or null type gives
        // false.
        return TYPE_ECOUPON.equals(type) || TYPE_PRODUCT.equals(type);
    }

    public boolean isGiftCoupon() {
        return TYPE_GIFT.equals(type);
    }

    public boolean isShippingCoupon() {
        return TYPE_SHIPPING.equals(type);
    }

    public boolean isProductCoupon() {
        return TYPE_PRODUCT.equals(type) || TYPE_ECOUPON.equals(type);
    }

    public boolean isPointExchange() {
        // Either the flag or a positive point cost marks a point exchange. For example,
        // pointExchange false with exchangePoints 50 gives true, while a cost of 0 with the flag
        // false gives false.
        return pointExchange || exchangePoints > 0;
    }

    /** A coupon can be used in a shop when it has any offline channel. */
    public boolean hasOfflineUse() {
        return supportsOffline;
    }

    /** Zero when the coupon sets no cap on its discount. */
    public BigDecimal getECouponMaxDiscountLimit() {
        // Null maps to BigDecimal.ZERO, so callers can compare or format without a null check.
        return maxDiscountLimit == null ? BigDecimal.ZERO : maxDiscountLimit;
    }

    @Override
    public BigDecimal getDiscountPrice() {
        // As with the discount limit, a missing price reads as zero.
        return discountPrice == null ? BigDecimal.ZERO : discountPrice;
    }

    @Override
    public double getDiscountPercent() {
        return discountPercent;
    }

    @Override
    public String getDiscountTypeDef() {
        return discountTypeDef;
    }

    @Override
    public boolean isOffline() {
        return supportsOffline;
    }

    @Override
    public boolean isOnline() {
        return supportsOnline;
    }

    /** Whether the coupon is exchanged in one store. */
    @Override
    public boolean isExchangeLocation() {
        // Derived only from store being non-null; the online and offline flags play no part.
        return store != null;
    }

    @Override
    public Integer getExchangeLocationId() {
        // Null when there is no store; otherwise whatever id the store object holds, which may
        // itself be null.
        return store == null ? null : store.getId();
    }

    @Override
    public boolean isHasNormalCoupon() {
        // Answered from isCollected, so a collected coupon reports having a normal coupon.
        return isCollected;
    }

    /** A member tier (membership card level) that may take the coupon. */
    public static class MemberTier {
        private final String crmCardName;

        public MemberTier(String crmCardName) {
            this.crmCardName = crmCardName;
        }

        public String getCrmCardName() {
            return crmCardName;
        }
    }

    /**
     * Mutable builder. build can be called repeatedly, each time creating a new Coupon from the
     * current field values.
     */
    public static class Builder {
        public long id;
        public long couponId;
        public long slaveId;
        public String type;
        public String name;
        public Status status;

        public Coupon build() {
            return new Coupon(this);
        }
    }
}
