/*
 * Holds one e-coupon's full description as decoded from JSON, including its rules, validity dates,
 * discount limits and member-tier requirements, and carries it between Android components as a
 * Parcelable. It implements IECoupon from its own fields, derives the normal-coupon flag from
 * SlaveId, and always returns null for the single exchange location id, because locations are
 * carried in ExchangeLocationIdList. writeToParcel and the Parcel constructor must visit the
 * fields in the same order with matching Parcel methods; a mismatch shifts every later read. After
 * a round trip, a null ExchangeLocationIdList or MemberTierLevel comes back as an empty list,
 * while a null useRules comes back null.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ECouponDetail implements Parcelable, IECoupon {

    public String Code;
    public String ImgUrl;
    public String TotalGiftLimit;
    public int QtyLimit;
    public BigDecimal DiscountPrice = BigDecimal.ZERO;
    public String TypeDef;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public TorlanixDate UsingEndDateTime;
    public TorlanixDate UsingStartDateTime;
    public int TotalQty;
    public long Id;
    public String Name;
    public String Description;
    public String EcouponWording;
    public int ShopId;
    public String ShopName;
    public boolean IsSingleCode;
    public int CouponTotalCount;
    @SerializedName("UseRules")
    public List<String> useRules = Collections.emptyList();
    public String TakeEndTimeWarningText;
    public BigDecimal ECouponMaxDiscountLimit = BigDecimal.ZERO;
    public BigDecimal ECouponUsingMinPrice = BigDecimal.ZERO;
    public boolean HasECouponUsingMinPrice;
    public boolean IsOnline;
    public boolean IsOffline;
    public String DiscountTypeDef;
    public double DiscountPercent;
    public String TicketDisplayText;
    public long SlaveId;
    public int SalePageId;
    public double ExchangePointCost;
    public String CustomInfo;
    public String CrmShopMemberCardName;
    public int UseAfterDay;
    public int UseDurationDay;
    public String UseDurationType;
    /**
     * Marked nullable, but a Parcel round trip turns null into an empty list, because the
     * constructor always creates a list before readList fills it.
     */
    @Nullable
    public List<Integer> ExchangeLocationIdList;
    public boolean IsExchangeLocation;

    @SerializedName("ShippingProfileTypeDefDesc")
    public String shippingProfileTypeDefDesc;

    @SerializedName("IsApplicableForSomeProducts")
    public boolean isApplicableForSomeProducts;

    /**
     * Boxed so a missing JSON value stays null; these two fields are parcelled with writeValue, so
     * a null value survives parcelling.
     */
    @SerializedName("PieceThreshold")
    public Integer pieceThreshold;

    @SerializedName("PieceThresholdBalance")
    public Integer pieceThresholdBalance;

    //Membership
    public boolean HasMemberTierLevel;
    public boolean IsMatchMemberTierCondition;
    /**
     * Parcelled with writeTypedList and rebuilt through MemberTierLevel.CREATOR; a null list
     * becomes an empty list after a round trip.
     */
    public List<MemberTierLevel> MemberTierLevel;

    /**
     * True only when SlaveId is positive: 0 or a negative value gives false. For example, a JSON
     * object without SlaveId leaves it at 0, which gives false.
     */
    @Override
    public boolean isHasNormalCoupon() {
        return SlaveId > 0;
    }

    @Override
    public boolean isOffline() {
        return IsOffline;
    }

    @Override
    public boolean isOnline() {
        return IsOnline;
    }

    @Override
    public boolean isExchangeLocation() {
        return IsExchangeLocation;
    }

    /**
     * Always null here; this type carries its locations in ExchangeLocationIdList instead of a
     * single id.
     */
    @Nullable
    @Override
    public Integer getExchangeLocationId() {
        return null;
    }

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
     * Never null: a null limit comes back as BigDecimal.ZERO.
     */
    @Override
    public BigDecimal getECouponMaxDiscountLimit() {
        return this.ECouponMaxDiscountLimit == null ? BigDecimal.ZERO : this.ECouponMaxDiscountLimit;
    }

    /**
     * Never null: a null useRules, which a JSON null or a Parcel round trip of null can produce,
     * is replaced by an immutable empty list, so callers must not add to the result.
     */
    @NonNull
    public List<String> getUseRules() {
        return this.useRules == null ? Collections.emptyList() : this.useRules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is one byte; BigDecimal and boxed Integer fields use writeValue so that null
     * survives; the four dates use writeParcelable, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        dest.writeString(this.ImgUrl);
        dest.writeString(this.TotalGiftLimit);
        dest.writeInt(this.QtyLimit);
        dest.writeValue(this.DiscountPrice);
        dest.writeString(this.TypeDef);
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeParcelable(this.UsingEndDateTime, flags);
        dest.writeParcelable(this.UsingStartDateTime, flags);
        dest.writeInt(this.TotalQty);
        dest.writeLong(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.EcouponWording);
        dest.writeInt(this.ShopId);
        dest.writeString(this.ShopName);
        dest.writeByte(this.IsSingleCode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.CouponTotalCount);
        dest.writeString(this.TakeEndTimeWarningText);
        dest.writeValue(this.ECouponMaxDiscountLimit);
        dest.writeValue(this.ECouponUsingMinPrice);
        dest.writeByte(this.HasECouponUsingMinPrice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOffline ? (byte) 1 : (byte) 0);
        dest.writeString(this.DiscountTypeDef);
        dest.writeDouble(this.DiscountPercent);
        dest.writeString(this.TicketDisplayText);
        dest.writeLong(this.SlaveId);
        dest.writeInt(this.SalePageId);
        dest.writeDouble(this.ExchangePointCost);
        dest.writeString(this.CustomInfo);
        dest.writeString(this.CrmShopMemberCardName);
        dest.writeInt(this.UseAfterDay);
        dest.writeInt(this.UseDurationDay);
        dest.writeString(this.UseDurationType);
        // writeList writes each element with its own type tag; the matching readList passes the
        // Integer loader to read them back.
        dest.writeList(this.ExchangeLocationIdList);
        dest.writeByte(this.IsExchangeLocation ? (byte) 1 : (byte) 0);
        // writeStringList writes a length of -1 for null, and createStringArrayList reads that
        // back as null.
        dest.writeStringList(this.useRules);
        dest.writeByte(this.HasMemberTierLevel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsMatchMemberTierCondition ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.MemberTierLevel);
        dest.writeString(this.shippingProfileTypeDefDesc);
        dest.writeByte(this.isApplicableForSomeProducts ? (byte) 1 : (byte) 0);
        dest.writeValue(this.pieceThreshold);
        dest.writeValue(this.pieceThresholdBalance);
    }

    public ECouponDetail() {
    }

    /**
     * Mirrors writeToParcel step for step. For example, reading SalePageId before SlaveId would
     * misread both values and misalign every field read after them.
     */
    public ECouponDetail(Parcel in) {
        this.Code = in.readString();
        this.ImgUrl = in.readString();
        this.TotalGiftLimit = in.readString();
        this.QtyLimit = in.readInt();
        this.DiscountPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TypeDef = in.readString();
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.TotalQty = in.readInt();
        this.Id = in.readLong();
        this.Name = in.readString();
        this.Description = in.readString();
        this.EcouponWording = in.readString();
        this.ShopId = in.readInt();
        this.ShopName = in.readString();
        this.IsSingleCode = in.readByte() != 0;
        this.CouponTotalCount = in.readInt();
        this.TakeEndTimeWarningText = in.readString();
        this.ECouponMaxDiscountLimit = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.ECouponUsingMinPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.HasECouponUsingMinPrice = in.readByte() != 0;
        this.IsOnline = in.readByte() != 0;
        this.IsOffline = in.readByte() != 0;
        this.DiscountTypeDef = in.readString();
        this.DiscountPercent = in.readDouble();
        this.TicketDisplayText = in.readString();
        this.SlaveId = in.readLong();
        this.SalePageId = in.readInt();
        this.ExchangePointCost = in.readDouble();
        this.CustomInfo = in.readString();
        this.CrmShopMemberCardName = in.readString();
        this.UseAfterDay = in.readInt();
        this.UseDurationDay = in.readInt();
        this.UseDurationType = in.readString();
        // Created empty first because readList adds to an existing list; when null was written,
        // nothing is added, so the field ends up as an empty list, not null.
        this.ExchangeLocationIdList = new ArrayList<>();
        in.readList(this.ExchangeLocationIdList, Integer.class.getClassLoader());
        this.IsExchangeLocation = in.readByte() != 0;
        // createStringArrayList returns a new mutable list, or null when null was written.
        this.useRules = in.createStringArrayList();
        this.HasMemberTierLevel = in.readByte() != 0;
        this.IsMatchMemberTierCondition = in.readByte() != 0;
        this.MemberTierLevel = new ArrayList<>();
        // written with writeTypedList, so it has to be read back as a typed list
        in.readTypedList(this.MemberTierLevel, com.torlanix.data.model.ecoupon.MemberTierLevel.CREATOR);
        this.shippingProfileTypeDefDesc = in.readString();
        this.isApplicableForSomeProducts = in.readByte() != 0;
        this.pieceThreshold = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pieceThresholdBalance = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by Parcel to rebuild instances, including the nested detail that ECouponIncludeDetail
     * reads with readParcelable; newArray only allocates an array of nulls.
     */
    public static final Creator<ECouponDetail> CREATOR = new Creator<ECouponDetail>() {
        @Override
        public ECouponDetail createFromParcel(Parcel source) {
            return new ECouponDetail(source);
        }

        @Override
        public ECouponDetail[] newArray(int size) {
            return new ECouponDetail[size];
        }
    };
}
