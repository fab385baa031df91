/*
 * Coupon model that is built from a coupon-list GraphQL coupon or a sidebar coupon, or rebuilt
 * from a Parcel. The GraphQL constructors turn string limits and flags into ints and booleans and
 * format dates as yyyy/MM/dd strings. getUseRangeDisplayType combines the take status with
 * location_coupon_use_duration_type and use_after_day to choose how the usable date range is
 * shown. The Parcel constructor lets AbstractBaseModel read the shared fields first, then reads
 * the coupon fields in the same order writeToParcel writes them.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torlanix.graphql.api.coupon.CouponListPageQuery;
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery;

import java.text.SimpleDateFormat;

public final class PhpCouponElement extends AbstractBaseModel implements Parcelable {
    /**
     * The ways the usable date range can be shown, as chosen by getUseRangeDisplayType.
     */
    public enum UseRangeDisplayType {
        ByCouponStartEndDate,
        ByDurationDateNow,
        ByDurationDateNotNow,
        Unknown,
    }

    /**
     * Value of location_coupon_use_duration_type under which the coupon's own use_start_date and
     * use_end_date apply.
     */
    public static final String BY_COUPON_START_END_DATE = "ByCouponUsingStartEndDate";

    /**
     * Value of location_coupon_use_duration_type under which the range is counted from when the
     * member took the coupon.
     */
    public static final String BY_MEMBER_TAKEN_DATE = "ByMemberTakenDate";

    public String name;
    public int count_limit;
    public int usage_limit;
    public String store;
    public String description;
    public String remark;
    public String use_start_date;
    public String use_end_date;
    public int type_id;
    public String kind;
    public boolean isEnabled;
    public boolean user_take_status;
    public boolean user_usage_status;
    /**
     * Boxed so that a missing id can stay null. writeValue records the type along with the value,
     * so null survives the Parcel round trip.
     */
    public Long user_coupon_id;
    public String serial_number_origin_type;
    public String location_coupon_use_duration_type;
    public int use_after_day;
    public int use_duration;

    public PhpCouponElement() {
    }


    /**
     * Counts the waiting days inclusively by adding one; for example, use_after_day 2 gives 3.
     */
    public int getUseAfterDayIncluded() {
        return use_after_day + 1;
    }

    @NonNull
    public UseRangeDisplayType getUseRangeDisplayType() {
        // A coupon the user has taken, or one ruled by its own start and end dates, shows fixed
        // dates whatever use_after_day holds.
        if (user_take_status || isByCouponUsingStartEndDate()) {
            return UseRangeDisplayType.ByCouponStartEndDate;
        }
        // For member-taken-date coupons, a positive use_after_day (for example 3) means the range
        // starts later. Zero or a negative value means it starts at once. Any other or null
        // duration type falls through to Unknown.
        if (isByMemberTakenDate()) {
            if (use_after_day > 0) {
                return UseRangeDisplayType.ByDurationDateNotNow;
            }
            return UseRangeDisplayType.ByDurationDateNow;
        }
        return UseRangeDisplayType.Unknown;
    }

    public boolean isByCouponUsingStartEndDate() {
        // The constant comes first, so a null duration type gives false instead of throwing.
        return BY_COUPON_START_END_DATE.equals(location_coupon_use_duration_type);
    }

    public boolean isByMemberTakenDate() {
        return BY_MEMBER_TAKEN_DATE.equals(location_coupon_use_duration_type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeInt(count_limit);
        dest.writeInt(usage_limit);
        dest.writeString(store);
        dest.writeString(description);
        dest.writeString(remark);
        dest.writeString(use_start_date);
        dest.writeString(use_end_date);
        dest.writeInt(type_id);
        dest.writeString(kind);
        // Booleans are stored as one byte each, 1 or 0, and read back as not equal to 0.
        dest.writeByte(isEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(user_take_status ? (byte) 1 : (byte) 0);
        dest.writeByte(user_usage_status ? (byte) 1 : (byte) 0);
        dest.writeValue(user_coupon_id);
        dest.writeString(serial_number_origin_type);
        dest.writeString(location_coupon_use_duration_type);
        dest.writeInt(use_after_day);
        dest.writeInt(use_duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PhpCouponElement(@NonNull CouponListPageQuery.Coupon couponListPageCoupon) {

        this.name = couponListPageCoupon.getName();
        this.type = couponListPageCoupon.getType();
        this.kind = couponListPageCoupon.getKind();
        // parseBoolean gives true only for "true" in any letter case; null or any other text gives
        // false.
        this.isEnabled = Boolean.parseBoolean(couponListPageCoupon.isEnabled());
        // A null Boolean from the query becomes false.
        this.user_take_status = couponListPageCoupon.getUserTakeStatus() != null ? couponListPageCoupon.getUserTakeStatus() : false;
        this.user_usage_status = couponListPageCoupon.getUserUsageStatus() != null ? couponListPageCoupon.getUserUsageStatus() : false;

        // Dates become strings with a four-digit year, two-digit month and two-digit day,
        // separated by slashes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        if (couponListPageCoupon.getUseStartDate() != null) {
            // A date stays null when the query has none.
            this.use_start_date = sdf.format(couponListPageCoupon.getUseStartDate().getTime());
        }

        if (couponListPageCoupon.getUseEndDate() != null) {
            this.use_end_date = sdf.format(couponListPageCoupon.getUseEndDate().getTime());
        }

        // Both limits share one try block. If either string is null or not a number, both become
        // 0, even when count_limit parsed.
        try {
            this.count_limit = Integer.parseInt(couponListPageCoupon.getCountLimit());
            this.usage_limit = Integer.parseInt(couponListPageCoupon.getUsageLimit());
        } catch (NumberFormatException e) {
            this.count_limit = 0;
            this.usage_limit = 0;
        }
        
    }

    /**
     * The sidebar variant fills only kind, the two limits and isEnabled. Name, dates, type and
     * take or usage status keep their defaults.
     */
    public PhpCouponElement(@NonNull Android_getSidebarQuery.Coupon couponListPageCoupon) {

        this.kind = couponListPageCoupon.getKind();

        try {
            this.count_limit = Integer.parseInt(couponListPageCoupon.getCountLimit());
            this.usage_limit = Integer.parseInt(couponListPageCoupon.getUsageLimit());
            // parseBoolean does not throw, but it runs after the parses. A failed parse skips it,
            // and the catch sets isEnabled to false.
            this.isEnabled = Boolean.parseBoolean(couponListPageCoupon.isEnabled());

        } catch (NumberFormatException e) {
            this.count_limit = 0;
            this.usage_limit = 0;
            this.isEnabled = false;
        }

    }

    public PhpCouponElement(Parcel in) {
        // super(in) reads the shared fields first; the remaining reads follow the order of
        // writeToParcel.
        super(in);
        name = in.readString();
        count_limit = in.readInt();
        usage_limit = in.readInt();
        store = in.readString();
        description = in.readString();
        remark = in.readString();
        use_start_date = in.readString();
        use_end_date = in.readString();
        type_id = in.readInt();
        kind = in.readString();
        isEnabled = in.readByte() != 0;
        user_take_status = in.readByte() != 0;
        user_usage_status = in.readByte() != 0;
        // Pairs with writeValue, so a null user_coupon_id reads back as null.
        user_coupon_id = (Long) in.readValue(Long.class.getClassLoader());
        serial_number_origin_type = in.readString();
        location_coupon_use_duration_type = in.readString();
        use_after_day = in.readInt();
        use_duration = in.readInt();
    }

    public static final Creator<PhpCouponElement> CREATOR = new Creator<PhpCouponElement>() {
        @Override
        public PhpCouponElement createFromParcel(Parcel parcel) {
            return new PhpCouponElement(parcel);
        }

        @Override
        public PhpCouponElement[] newArray(int i) {
            return new PhpCouponElement[i];
        }
    };

}
