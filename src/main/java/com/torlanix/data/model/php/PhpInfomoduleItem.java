/*
 * Info-module entry holding an introduction, a list of PhpInfomoduleItemElement items, a title and
 * subtitle, a clip link, a uuid, an optional shop, a published date, a theme number and a gallery
 * of strings. writeToParcel and the private Parcel constructor share one field order. An int flag
 * comes before the shop so that the shop may be absent. Fields inherited from AbstractBaseModel
 * are not part of this layout.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PhpInfomoduleItem extends AbstractBaseModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(introduction);
        // A null items list is written with a marker, and createTypedArrayList returns null for
        // it.
        dest.writeTypedList(items);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(cliplink);
        dest.writeString(uuid);
        // 1 means shop data follows and 0 means none. The shop is written inline with no null
        // marker of its own, so the reader needs this flag to decide whether to call the shop's
        // CREATOR.
        dest.writeInt(shop != null ? 1 : 0);
        if (shop != null) {
            shop.writeToParcel(dest, flags);
        }
        dest.writeString(published_date);
        dest.writeInt(theme);
        dest.writeStringList(gallery);
    }

    public int theme;
    public String subtitle;
    public String published_date;
    public String introduction;
    public ArrayList<PhpInfomoduleItemElement> items;
    public String title;
    public String cliplink;
    public String uuid;
    public PhpInfomoduleShopElement shop;
    public ArrayList<String > gallery;

    public PhpInfomoduleItem() {
    }

    private PhpInfomoduleItem(Parcel in) {
        introduction = in.readString();
        items = in.createTypedArrayList(PhpInfomoduleItemElement.CREATOR);
        title = in.readString();
        subtitle = in.readString();
        cliplink = in.readString();
        uuid = in.readString();
        // Any nonzero flag leads to reading a shop; 0 leaves shop null.
        shop = in.readInt() != 0 ? PhpInfomoduleShopElement.CREATOR.createFromParcel(in) : null;
        published_date = in.readString();
        theme = in.readInt();
        gallery = in.createStringArrayList();
    }
    public static final Parcelable.Creator<PhpInfomoduleItem> CREATOR = new Parcelable.Creator<PhpInfomoduleItem>() {
        @Override
        public PhpInfomoduleItem createFromParcel(Parcel source) {
            return new PhpInfomoduleItem(source);
        }

        @Override
        public PhpInfomoduleItem[] newArray(int size) {
            return new PhpInfomoduleItem[size];
        }
    };
}
