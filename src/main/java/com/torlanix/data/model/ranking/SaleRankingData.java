/*
 * Carries one ranked sale entry through an Android Parcel: ids, rank, shop, quantity sold, title,
 * picture address, two prices, source and a favourite flag. The private constructor reads the
 * fields in exactly the order writeToParcel writes them, so adding, removing or reordering a field
 * on only one side shifts every later read.
 */
package com.torlanix.data.model.ranking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sale Ranking Data
 */
@Deprecated
public final class SaleRankingData implements Parcelable {
    public long HotSaleRanking_Id;
    public long HotSaleRanking_SalePageId;
    public String HotSaleRanking_PeriodDef;
    public int HotSaleRanking_Rank;
    public int HotSaleRanking_ShopId;
    public int HotSaleRanking_TotalSaleQty;
    public String HotSaleRanking_SalePageTitle;
    public String HotSaleRanking_PicUrl;
    public double HotSaleRanking_Price;
    public double HotSaleRanking_SuggestPrice;
    public String HotSaleRanking_Source;
    public boolean isFav;

    public SaleRankingData() {
    }

    private SaleRankingData(Parcel in) {
        // Each read must use the same type as its write, long for long and int for int, or the
        // rest of the stream is misaligned.
        HotSaleRanking_Id = in.readLong();
        HotSaleRanking_SalePageId = in.readLong();
        HotSaleRanking_PeriodDef = in.readString();
        HotSaleRanking_Rank = in.readInt();
        HotSaleRanking_ShopId = in.readInt();
        HotSaleRanking_TotalSaleQty = in.readInt();
        HotSaleRanking_SalePageTitle = in.readString();
        HotSaleRanking_PicUrl = in.readString();
        HotSaleRanking_Price = in.readDouble();
        HotSaleRanking_SuggestPrice = in.readDouble();
        HotSaleRanking_Source = in.readString();
        // The flag travels as an int, and only 1 reads back as true.
        isFav = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(HotSaleRanking_Id);
        dest.writeLong(HotSaleRanking_SalePageId);
        dest.writeString(HotSaleRanking_PeriodDef);
        dest.writeInt(HotSaleRanking_Rank);
        dest.writeInt(HotSaleRanking_ShopId);
        dest.writeInt(HotSaleRanking_TotalSaleQty);
        dest.writeString(HotSaleRanking_SalePageTitle);
        dest.writeString(HotSaleRanking_PicUrl);
        dest.writeDouble(HotSaleRanking_Price);
        dest.writeDouble(HotSaleRanking_SuggestPrice);
        dest.writeString(HotSaleRanking_Source);
        // The flag is encoded as 1 or 0 to match the == 1 test in the constructor, so true writes
        // 1 and reads back as true.
        dest.writeInt(this.isFav ? 1 : 0);
    }

    public static final Creator<SaleRankingData> CREATOR = new Creator<SaleRankingData>() {
        public SaleRankingData createFromParcel(Parcel in) {
            return new SaleRankingData(in);
        }

        public SaleRankingData[] newArray(int size) {
            return new SaleRankingData[size];
        }
    };
}
