/*
 * Parcelable list of PhpCouponItem feed entries. It is filled from either the coupon-list page
 * query or the sidebar coupon list by converting each feed element in order. The list starts
 * empty, so a query with a null feed gives an empty list, not null. It is parceled as a typed list
 * and rebuilt through PhpCouponItem.CREATOR.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torlanix.graphql.api.coupon.CouponListPageQuery;
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery;

import java.util.ArrayList;

public final class PhpCouponList implements Parcelable {

    public ArrayList<PhpCouponItem> feed = new ArrayList<>();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each item; the Parcel constructor reads it back
        // with createTypedArrayList.
        dest.writeTypedList(this.feed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PhpCouponList() {
    }

    public PhpCouponList(@NonNull CouponListPageQuery.CouponListPage couponsQuery) {

        // A null feed is skipped and leaves the list empty.
        if (couponsQuery.getFeed() != null) {
            for (CouponListPageQuery.Feed couponsFeed : couponsQuery.getFeed()) {
                PhpCouponItem couponItem = new PhpCouponItem(couponsFeed);
                feed.add(couponItem);
            }
        }
    }

    public PhpCouponList(@NonNull Android_getSidebarQuery.CouponList couponsQuery) {

        if (couponsQuery.getFeed() != null) {
            for (Android_getSidebarQuery.Feed couponsFeed : couponsQuery.getFeed()) {
                PhpCouponItem couponItem = new PhpCouponItem(couponsFeed);
                feed.add(couponItem);
            }
        }
    }
    
    private PhpCouponList(Parcel in) {
        // Replaces the empty list set at declaration with the list read from the Parcel.
        feed = in.createTypedArrayList(PhpCouponItem.CREATOR);
    }

    public static final Creator<PhpCouponList> CREATOR = new Creator<PhpCouponList>() {
        @Override
        public PhpCouponList createFromParcel(Parcel in) {
            return new PhpCouponList(in);
        }

        @Override
        public PhpCouponList[] newArray(int size) {
            return new PhpCouponList[size];
        }
    };
}
