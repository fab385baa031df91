/*
 * Holds one e-coupon record as Gson decodes it from JSON, and carries it between Android
 * components as a Parcelable. It answers the IECoupon accessors from its own fields: the
 * normal-coupon flag is IsTake, the discount getters read the discount fields, and the
 * maximum-discount getter turns a null limit into zero. writeToParcel and the Parcel constructor
 * walk the same fields in the same order. Any field that is added or moved must change at the same
 * position in both, or every later read picks up the wrong bytes. The calculation type is kept as
 * the raw string and is mapped to ECouponCalculateTypeDef only when it is read.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;

public class ECouponCouponDetail implements Parcelable, IECoupon {

    public String StatusTypeDef;
    public boolean IsUsing;
    public long Id;
    public String TypeDef;
    public int ShopId;
    public String ECouponTypeDef;
    public String StatusUpdateDateTime;
    public boolean IsMix;
    public String Code;
    public boolean IsTake;
    /**
     * Starts at zero, so an object made by the no-argument constructor, which Gson uses when one
     * exists, has a value when the JSON leaves the field out; an explicit JSON null still replaces
     * it with null.
     */
    public BigDecimal DiscountPrice = BigDecimal.ZERO;
    public long ECouponId;
    public int MemberId;
    /**
     * Parcelled with writeParcelable and readParcelable, so TorlanixDate must be Parcelable; a
     * null date goes through the round trip as null.
     */
    public TorlanixDate UsingEndDateTime;
    public TorlanixDate UsingStartDateTime;
    public String UseEndTimeWarningText;
    public BigDecimal ECouponMaxDiscountLimit = BigDecimal.ZERO;
    public BigDecimal ECouponUsingMinPrice = BigDecimal.ZERO;
    public BigDecimal ECouponMinPriceBalance = BigDecimal.ZERO;
    public boolean HasECouponUsingMinPrice;
    public boolean IsAchieveUsingMinPrice;
    public boolean IsOffline;
    public boolean IsOnline;
    public String DiscountTypeDef;
    public double DiscountPercent;
    public String TicketDisplayText;
    public boolean IsApplicableForSomeProducts;
    public boolean IsShoppingCartItemsMeetRange;
    public String ImgUrl;
    public String CustomInfo;
    public String CrmShopMemberCardName;

    /**
     * Boxed and nullable so that "no location" stays distinct from location 0; it is parcelled
     * with writeValue, which keeps null.
     */
    @Nullable
    public Integer ExchangeLocationId;
    public boolean IsExchangeLocation;

    /**
     * Boxed Integer so an absent JSON value stays null instead of becoming 0; these two fields are
     * written to the Parcel with writeValue, so a null value survives parcelling.
     */
    @SerializedName("PieceThreshold")
    public Integer pieceThreshold;

    @SerializedName("PieceThresholdBalance")
    public Integer pieceThresholdBalance;

    @Nullable
    public String ECouponSlaveExchangeChannelType;

    /**
     * Stored as the raw string: getCalculateTypeDef converts it on every call, and parcelling
     * copies the string unchanged.
     */
    @SerializedName("CalculateTypeDef")
    public String calculateTypeDef;

    /**
     * Converts the stored string through ECouponCalculateTypeDef.from on each call, with no
     * caching; the result is marked nullable, so callers must handle null.
     */
    @Nullable
    public ECouponCalculateTypeDef getCalculateTypeDef() {
        return ECouponCalculateTypeDef.from(this.calculateTypeDef);
    }

    /**
     * Stores the enum's getValue string so that a later getCalculateTypeDef maps it back; the
     * argument must not be null, because getValue is called on it directly.
     */
    public void setCalculateTypeDef(ECouponCalculateTypeDef calculateTypeDef) {
        this.calculateTypeDef = calculateTypeDef.getValue();
    }

    @Override
    public boolean isExchangeLocation() {
        return this.IsExchangeLocation;
    }

    @Nullable
    @Override
    public Integer getExchangeLocationId() {
        return this.ExchangeLocationId;
    }

    /**
     * Reports IsTake as the normal-coupon flag; ECouponDetail answers the same question from
     * SlaveId instead.
     */
    @Override
    public boolean isHasNormalCoupon() {
        return IsTake;
    }

    @Override
    public boolean isOffline() {
        return IsOffline;
    }

    @Override
    public boolean isOnline() {
        return IsOnline;
    }

    /**
     * Returns the field as it is, without the null-to-zero step that getECouponMaxDiscountLimit
     * applies, so a JSON null comes back as null.
     */
    @Override
    public BigDecimal getDiscountPrice() {
        return this.DiscountPrice;
    }

    @Override
    public String getDiscountTypeDef() {
        return this.DiscountTypeDef;
    }

    @Override
    public double getDiscountPercent() {
        return this.DiscountPercent;
    }

    /**
     * Never returns null: a null limit, such as one from an explicit JSON null or a Parcel, comes
     * back as BigDecimal.ZERO.
     */
    @Override
    public BigDecimal getECouponMaxDiscountLimit() {
        return this.ECouponMaxDiscountLimit == null ? BigDecimal.ZERO : this.ECouponMaxDiscountLimit;
    }

    /**
     * Public only for tests; other code should treat it as private and fill DiscountPrice from
     * JSON or a Parcel.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setDiscountPrice(BigDecimal discountPrice) {
        this.DiscountPrice = discountPrice;
    }

    /**
     * Leaves the BigDecimal fields at zero and every other field at its Java default until they
     * are filled in.
     */
    public ECouponCouponDetail() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 or 0, and any non-zero byte reads back as true.
     * BigDecimal and boxed Integer fields go through writeValue, which tags the type and accepts
     * null, so a null amount or id comes back as null rather than zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StatusTypeDef);
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeLong(this.Id);
        dest.writeString(this.TypeDef);
        dest.writeInt(this.ShopId);
        dest.writeString(this.ECouponTypeDef);
        dest.writeString(this.StatusUpdateDateTime);
        dest.writeByte(this.IsMix ? (byte) 1 : (byte) 0);
        dest.writeString(this.Code);
        dest.writeByte(this.IsTake ? (byte) 1 : (byte) 0);
        dest.writeValue(this.DiscountPrice);
        dest.writeLong(this.ECouponId);
        dest.writeInt(this.MemberId);
        dest.writeParcelable(this.UsingEndDateTime, flags);
        dest.writeParcelable(this.UsingStartDateTime, flags);
        dest.writeString(this.UseEndTimeWarningText);
        dest.writeValue(this.ECouponMaxDiscountLimit);
        dest.writeValue(this.ECouponUsingMinPrice);
        dest.writeValue(this.ECouponMinPriceBalance);
        dest.writeByte(this.HasECouponUsingMinPrice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAchieveUsingMinPrice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOffline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOnline ? (byte) 1 : (byte) 0);
        dest.writeString(this.DiscountTypeDef);
        dest.writeDouble(this.DiscountPercent);
        dest.writeString(this.TicketDisplayText);
        dest.writeByte(this.IsApplicableForSomeProducts ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsShoppingCartItemsMeetRange ? (byte) 1 : (byte) 0);
        dest.writeString(this.ImgUrl);
        dest.writeString(this.CustomInfo);
        dest.writeString(this.CrmShopMemberCardName);
        dest.writeValue(this.ExchangeLocationId);
        dest.writeByte(this.IsExchangeLocation ? (byte) 1 : (byte) 0);
        dest.writeString(this.ECouponSlaveExchangeChannelType);
        dest.writeString(this.calculateTypeDef);
        dest.writeValue(this.pieceThreshold);
        dest.writeValue(this.pieceThresholdBalance);
    }

    /**
     * Must read in exactly the order writeToParcel writes. For example, swapping the IsOffline and
     * IsOnline reads would quietly exchange the two flags, since both are single bytes and nothing
     * checks which is which.
     */
    public ECouponCouponDetail(Parcel in) {
        this.StatusTypeDef = in.readString();
        this.IsUsing = in.readByte() != 0;
        this.Id = in.readLong();
        this.TypeDef = in.readString();
        this.ShopId = in.readInt();
        this.ECouponTypeDef = in.readString();
        this.StatusUpdateDateTime = in.readString();
        this.IsMix = in.readByte() != 0;
        this.Code = in.readString();
        this.IsTake = in.readByte() != 0;
        // readValue returns Object, hence the cast. A null written by writeValue comes back as
        // null and replaces the ZERO default.
        this.DiscountPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.ECouponId = in.readLong();
        this.MemberId = in.readInt();
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UseEndTimeWarningText = in.readString();
        this.ECouponMaxDiscountLimit = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.ECouponUsingMinPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.ECouponMinPriceBalance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.HasECouponUsingMinPrice = in.readByte() != 0;
        this.IsAchieveUsingMinPrice = in.readByte() != 0;
        this.IsOffline = in.readByte() != 0;
        this.IsOnline = in.readByte() != 0;
        this.DiscountTypeDef = in.readString();
        this.DiscountPercent = in.readDouble();
        this.TicketDisplayText = in.readString();
        this.IsApplicableForSomeProducts = in.readByte() != 0;
        this.IsShoppingCartItemsMeetRange = in.readByte() != 0;
        this.ImgUrl = in.readString();
        this.CustomInfo = in.readString();
        this.CrmShopMemberCardName = in.readString();
        this.ExchangeLocationId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.IsExchangeLocation = in.readByte() != 0;
        this.ECouponSlaveExchangeChannelType = in.readString();
        this.calculateTypeDef = in.readString();
        this.pieceThreshold = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pieceThresholdBalance = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Parcel rebuild instances, including the elements of ECouponCouponInfo's typed list;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<ECouponCouponDetail> CREATOR = new Creator<ECouponCouponDetail>() {
        @Override
        public ECouponCouponDetail createFromParcel(Parcel source) {
            return new ECouponCouponDetail(source);
        }

        @Override
        public ECouponCouponDetail[] newArray(int size) {
            return new ECouponCouponDetail[size];
        }
    };
}
