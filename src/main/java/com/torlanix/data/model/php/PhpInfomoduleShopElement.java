/*
 * Holds a theme color string and a title and carries them across Android Parcel boundaries.
 * writeToParcel writes the two strings in a fixed order, and the private Parcel constructor, used
 * by CREATOR, reads them back in that same order.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhpInfomoduleShopElement extends AbstractBaseModel implements Parcelable {

    /**主題色*/
    public String theme_color;
    
    /**標題*/
    public String title;
    
    public PhpInfomoduleShopElement() {}
    
    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor; swapping these two lines
        // would hand the title back as the theme color.
        dest.writeString(this.theme_color);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<PhpInfomoduleShopElement> CREATOR = new Parcelable.Creator<PhpInfomoduleShopElement>() {
        @Override
        public PhpInfomoduleShopElement createFromParcel(Parcel source) {
            return new PhpInfomoduleShopElement(source);
        }

        @Override
        public PhpInfomoduleShopElement[] newArray(int size) {
            return new PhpInfomoduleShopElement[size];
        }
    };

    private PhpInfomoduleShopElement(Parcel in) {
        this.theme_color = in.readString();
        this.title = in.readString();
    }

}
