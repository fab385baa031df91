/*
 * Feed entry that pairs a coupon with its shop, plus the feed's own dates, id and content uuid.
 * The coupon-list constructor builds nested PhpCouponElement and PhpCouponShopElement objects,
 * keeps dates both as timestamps and as yyyy/MM/dd strings, and parses the id. The sidebar
 * constructor fills the coupon, an empty content and date strings from toString. Coupon and shop
 * are written inline through their own writeToParcel, so the private Parcel constructor reads them
 * back at the same position through their CREATORs.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torlanix.graphql.api.coupon.CouponListPageQuery;
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PhpCouponItem extends AbstractBaseModel implements Parcelable {

    public PhpCouponElement coupon;
    public PhpCouponShopElement shop;
    public long start_date_timestamp;
    public long end_date_timestamp;

    public PhpCouponElement getCoupon() {
        return this.coupon;
    }
    
    public PhpCouponShopElement getShop() {
        return this.shop;
    }

    /**
     * The Parcel layout is coupon, shop, start_date, end_date, id, content and the two timestamps;
     * the private Parcel constructor reads them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written inline rather than through writeParcelable, so no class name or null marker
        // comes before them. The reader must therefore call each CREATOR directly.
        coupon.writeToParcel(dest, flags);
        shop.writeToParcel(dest, flags);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeInt(id);
        dest.writeParcelable(content, flags);
        dest.writeLong(start_date_timestamp);
        dest.writeLong(end_date_timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PhpCouponItem() {
    }

    public PhpCouponItem(@NonNull CouponListPageQuery.Feed couponListPageFeed) {


        this.coupon = new PhpCouponElement(couponListPageFeed.getCoupon());
        this.shop = new PhpCouponShopElement(couponListPageFeed.getShop());
        // A new content element holds only the feed's uuid; its title stays null.
        this.content  = new PhpContentElement();
        this.content.uuid = couponListPageFeed.getContent().getUuid();
        // A missing date gives timestamp 0 and leaves the matching date string null.
        this.start_date_timestamp = couponListPageFeed.getStartDate() != null ? couponListPageFeed.getStartDate().getTimeLong() : 0;
        this.end_date_timestamp = couponListPageFeed.getEndDate() != null ? couponListPageFeed.getEndDate().getTimeLong() : 0;

        // Formats in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        if (couponListPageFeed.getStartDate() != null) {
            this.start_date = sdf.format(couponListPageFeed.getStartDate().getTime());
        }

        if (couponListPageFeed.getEndDate() != null) {
            this.end_date = sdf.format(couponListPageFeed.getEndDate().getTime());
        }

        // A null or non-numeric id becomes 0.
        try {
            this.id = Integer.parseInt(couponListPageFeed.getId());
        } catch (NumberFormatException e) {
            this.id = 0;
        }
    }

    /**
     * The sidebar feed leaves shop, id and the timestamps at their defaults. Its dates come from
     * toString of the query's date objects, not from the yyyy/MM/dd formatter.
     */
    public PhpCouponItem(@NonNull Android_getSidebarQuery.Feed couponListPageFeed) {

        this.coupon = new PhpCouponElement(couponListPageFeed.getCoupon());
        this.content = new PhpContentElement();

        this.start_date = couponListPageFeed.getStartDate() != null ? couponListPageFeed.getStartDate().toString() : null;
        this.end_date = couponListPageFeed.getEndDate() != null ? couponListPageFeed.getEndDate().toString() : null;
    }
    
    private PhpCouponItem(Parcel in) {
        // Reads the coupon and then the shop directly through their CREATORs, mirroring the inline
        // writes.
        coupon = PhpCouponElement.CREATOR.createFromParcel(in);
        shop = PhpCouponShopElement.CREATOR.createFromParcel(in);
        start_date = in.readString();
        end_date = in.readString();
        id = in.readInt();
        content = in.readParcelable(PhpContentElement.class.getClassLoader());
        start_date_timestamp = in.readLong();
        end_date_timestamp = in.readLong();
    }

    public static final Creator<PhpCouponItem> CREATOR = new Creator<PhpCouponItem>() {
        @Override
        public PhpCouponItem createFromParcel(Parcel in) {
            return new PhpCouponItem(in);
        }

        @Override
        public PhpCouponItem[] newArray(int size) {
            return new PhpCouponItem[size];
        }
    };
}
