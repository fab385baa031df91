/*
 * Carries one official info module entry across Parcel boundaries. The entry holds ids, a type
 * code with its description, picture, detail, clip and video links, a title and an order. The only
 * constructor reads a Parcel, so instances come from CREATOR or from that constructor directly.
 * Both sides of the Parcel code handle the ten values in one fixed order.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoModuleItemOfficial implements Parcelable {

    public int ModuleId;
    /**
     * Unlike InfoModuleClientOfficial, the type here is an int code, with its text kept separately
     * in InfoModuleTypeDesc.
     */
    public int InfoModuleType;
    public String InfoModuleTypeDesc;
    public String MainPicFileName;
    public String MainPicURL;
    public String DetailLink;
    public String ModuleTitle;
    /**
     * 召露動態網址
     */
    public String ClipLink;
    /**
     * Youtube 影片 ID
     */
    public String YouTubeVideoId;
    public int Order;

    /**
     * Reads three ints and seven strings in the exact order writeToParcel emits them.
     */
    public InfoModuleItemOfficial(Parcel in) {
        this.ModuleId = in.readInt();
        this.InfoModuleType = in.readInt();
        this.InfoModuleTypeDesc = in.readString();
        this.MainPicFileName = in.readString();
        this.MainPicURL = in.readString();
        this.DetailLink = in.readString();
        this.ModuleTitle = in.readString();
        this.ClipLink = in.readString();
        this.YouTubeVideoId = in.readString();
        this.Order = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ModuleId);
        dest.writeInt(this.InfoModuleType);
        dest.writeString(this.InfoModuleTypeDesc);
        dest.writeString(this.MainPicFileName);
        dest.writeString(this.MainPicURL);
        dest.writeString(this.DetailLink);
        dest.writeString(this.ModuleTitle);
        dest.writeString(this.ClipLink);
        dest.writeString(this.YouTubeVideoId);
        dest.writeInt(this.Order);
    }

    public static final Parcelable.Creator<InfoModuleItemOfficial> CREATOR = new Parcelable.Creator<InfoModuleItemOfficial>() {
        @Override
        public InfoModuleItemOfficial createFromParcel(Parcel source) {
            return new InfoModuleItemOfficial(source);
        }

        @Override
        public InfoModuleItemOfficial[] newArray(int size) {
            return new InfoModuleItemOfficial[size];
        }
    };
}
