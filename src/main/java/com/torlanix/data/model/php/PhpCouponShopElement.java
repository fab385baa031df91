/*
 * Shop attached to a coupon feed entry, carrying only a title. It is built from a coupon-list
 * query shop or from a Parcel.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.graphql.api.coupon.CouponListPageQuery;

final public class PhpCouponShopElement extends AbstractBaseModel implements Parcelable {

    public String title;

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only title is parceled; the inherited base fields are not. The private Parcel
        // constructor reads just this one string, and PhpCouponItem depends on that when it reads
        // the shop inline.
        dest.writeString(title);
    }

    public PhpCouponShopElement() {
    }

    /**
     * Copies the title from the query shop; calling getTitle needs a non-null shop.
     */
    public PhpCouponShopElement(CouponListPageQuery.Shop couponListPageShop) {

        this.title = couponListPageShop.getTitle();

    }

    private PhpCouponShopElement(Parcel in) {
        title = in.readString();
    }

    public static final Creator<PhpCouponShopElement> CREATOR = new Creator<PhpCouponShopElement>() {
        @Override
        public PhpCouponShopElement createFromParcel(Parcel in) {
            return new PhpCouponShopElement(in);
        }

        @Override
        public PhpCouponShopElement[] newArray(int size) {
            return new PhpCouponShopElement[size];
        }
    };
}
