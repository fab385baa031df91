/*
 * Carries the shop introduction and the notification message list together, and can pass through a
 * Parcel by writing and reading them in the same order.
 */
package com.torlanix.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

public class NotifyWrapper implements Parcelable{
    public final ShopIntroduction shopIntroduction;
    public final ArrayList<NotifyMessage> messages;

    public NotifyWrapper(ShopIntroduction shopIntroduction, ArrayList<NotifyMessage> messages) {
        this.shopIntroduction = shopIntroduction;
        this.messages = messages;
    }

    public NotifyWrapper(Parcel in) {
        // Reads in the order writeToParcel writes, shop introduction first and then the typed
        // message list; changing one order without the other breaks restoring.
        this.shopIntroduction = in.readParcelable(ShopIntroduction.class.getClassLoader());
        this.messages = in.createTypedArrayList(NotifyMessage.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 means none of the contents need special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(shopIntroduction, flags);
        dest.writeTypedList(messages);
    }

    public static final Parcelable.Creator<NotifyWrapper> CREATOR = new Parcelable.Creator<NotifyWrapper>() {
        @Override
        public NotifyWrapper createFromParcel(Parcel in) {
            return new NotifyWrapper(in);
        }

        @Override
        public NotifyWrapper[] newArray(int i) {
            // Returns an array of null slots of the requested size, as Parcelable.Creator expects.
            return new NotifyWrapper[i];
        }
    };
}
