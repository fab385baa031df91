/*
 * Holds a single chosen position for a sidebar parent, where -1 (ORIGINAL_POSITION) means nothing
 * is chosen, and parcels it as one int so it can be passed between Android components.
 */
package com.torlanix.data.model.sidebar;

import android.os.Parcel;
import android.os.Parcelable;

public class SideBarParentChooseItem implements Parcelable {

    public static final Creator<SideBarParentChooseItem> CREATOR = new Creator<SideBarParentChooseItem>() {
        @Override
        public SideBarParentChooseItem createFromParcel(Parcel in) {
            return new SideBarParentChooseItem(in);
        }

        @Override
        public SideBarParentChooseItem[] newArray(int size) {
            return new SideBarParentChooseItem[size];
        }
    };

    public static final int ORIGINAL_POSITION = -1;
    public int choosePosition = ORIGINAL_POSITION;

    public int getChoosePosition() {
        return choosePosition;
    }

    public void removeChoose() {
        this.choosePosition = ORIGINAL_POSITION;
    }

    /**
     * Stores any int without checks, so passing -1 has the same effect as removeChoose.
     */
    public void saveChoose(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(choosePosition);
    }

    /**
     * Reads back the one int that writeToParcel wrote, so 3 comes back as 3 and -1 comes back as
     * unchosen.
     */
    private SideBarParentChooseItem(Parcel in) {
        choosePosition = in.readInt();
    }

    public SideBarParentChooseItem() {

    }
}
