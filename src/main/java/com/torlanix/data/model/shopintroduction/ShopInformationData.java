/*
 * Groups a customer service list with three nested objects, introduction, shopping notice and
 * function, each filled by Gson from its JSON key and each copied through a parcel.
 * ShopInformation holds one of these and parcels it with writeParcelable, which calls this class's
 * writeToParcel.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShopInformationData implements Parcelable {

    /**
     * The field name has an m prefix unlike its neighbours, but Gson goes by the annotation key,
     * so renaming the field does not change parsing.
     */
    @SerializedName("CustomerServiceList")
    @Expose
    public ArrayList<CustomerService> mCustomerServiceList;

    @SerializedName("ShopIntroduceData")
    @Expose
    public ShopIntroduceData shopIntroduceData;
    @SerializedName("ShopShoppingNoticeData")
    @Expose
    public ShopShoppingNoticeData shopShoppingNoticeData;

    @SerializedName("ShopFunction")
    @Expose
    public ShopFunction shopFunction;

    public ArrayList<CustomerService> getCustomerServiceList() {
        return mCustomerServiceList;
    }

    /**
     * No setter exists for shopFunction in this class; code changes it through the public field.
     */
    public ShopFunction getShopFunction() {
        return shopFunction;
    }

    public ShopIntroduceData getShopIntroduceData() {
        return shopIntroduceData;
    }

    public ShopShoppingNoticeData getShopShoppingNoticeData() {
        return shopShoppingNoticeData;
    }

    public void setCustomerServiceList(ArrayList<CustomerService> customerServiceList) {
        mCustomerServiceList = customerServiceList;
    }

    public void setShopIntroduceData(ShopIntroduceData shopIntroduceData) {
        this.shopIntroduceData = shopIntroduceData;
    }

    public void setShopShoppingNoticeData(ShopShoppingNoticeData shopShoppingNoticeData) {
        this.shopShoppingNoticeData = shopShoppingNoticeData;
    }

    public static final Parcelable.Creator<ShopInformationData> CREATOR = new Parcelable.Creator<ShopInformationData>() {
        public ShopInformationData createFromParcel(Parcel in) {
            return new ShopInformationData(in);
        }

        public ShopInformationData[] newArray(int size) {
            return new ShopInformationData[size];
        }
    };

    public ShopInformationData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is customer service list, introduction, shopping notice, then function. The
        // constructor reads in the same sequence, and reordering either side shifts every later field.
        dest.writeList(this.mCustomerServiceList);
        dest.writeParcelable(this.shopIntroduceData, flags);
        dest.writeParcelable(this.shopShoppingNoticeData, flags);
        dest.writeParcelable(this.shopFunction, flags);
    }

    public ShopInformationData(Parcel in) {
        // readArrayList rebuilds the list written by writeList, reading each element with
        // readValue and the given class loader; a list written as null comes back null.
        this.mCustomerServiceList = in.readArrayList(CustomerService.class.getClassLoader());
        // Each nested object is read with its own class's loader; any of the three can be null,
        // since writeParcelable stores null as a marker.
        this.shopIntroduceData = in.readParcelable(ShopIntroduceData.class.getClassLoader());
        this.shopShoppingNoticeData = in.readParcelable(ShopShoppingNoticeData.class.getClassLoader());
        this.shopFunction = in.readParcelable(ShopFunction.class.getClassLoader());
    }
}
