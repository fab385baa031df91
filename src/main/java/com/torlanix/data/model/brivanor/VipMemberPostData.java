/*
 * Bundles a map of member field values with the shop id and the card id, both kept as strings, so
 * the set can be passed between components through a Parcel.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class VipMemberPostData implements Parcelable {

    public HashMap<String, String> vipMemberInfo;
    public String ShopId;
    public String memberCardId;

    /**
     * String.valueOf turns both numbers into text. For example, shopId 12 with cardId 900 gives
     * "12" and "900". A null cardId becomes the string "null", not a null field.
     */
    public VipMemberPostData(HashMap<String, String> vipMemberInfo, int shopId, Long cardId) {
        this.vipMemberInfo = vipMemberInfo;
        this.ShopId = String.valueOf(shopId);
        this.memberCardId = String.valueOf(cardId);
    }

    private VipMemberPostData(Parcel in) {
        // readSerializable returns a plain Object, so it is cast back to the HashMap that
        // writeToParcel serialized. After the map come the two strings, in the order they were
        // written.
        this.vipMemberInfo = (HashMap<String, String>) in.readSerializable();
        this.ShopId = in.readString();
        this.memberCardId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole map goes through Java serialization as one value, so every key and value must
        // be Serializable. Strings are.
        dest.writeSerializable(this.vipMemberInfo);
        dest.writeString(ShopId);
        dest.writeString(memberCardId);
    }

    public static final Parcelable.Creator<VipMemberPostData> CREATOR = new
            Parcelable.Creator<VipMemberPostData>() {
        @Override
        public VipMemberPostData createFromParcel(Parcel source) {
            return new VipMemberPostData(source);
        }

        @Override
        public VipMemberPostData[] newArray(int size) {
            return new VipMemberPostData[size];
        }
    };
}
