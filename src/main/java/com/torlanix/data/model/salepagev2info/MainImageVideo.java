/*
 * Describes a sale page's main image video by type, position type and URL, filled by Gson, rebuilt
 * from a Parcel, or converted from a LoginPresenterImpl or a SalePageVideoInfo. The two Integer
 * fields are parcelled as a presence byte followed by the int only when present, then the URL, and
 * the Parcel constructor reads them back in that same order.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.data.entity.salepage.LoginPresenterImpl;
import app.core.data.entity.salepage.SalePageVideoInfo;

public class MainImageVideo implements Parcelable
{
    @Expose
    @SerializedName("SalePageVideoType")
    public Integer salePageVideoType;

    @Expose
    @SerializedName("SalePageVideoPositionType")
    public Integer salePageVideoPositionType;

    @Expose
    @SerializedName("VideoUrl")
    public String videoUrl;

    /**
     * A presence byte of 0 means writeToParcel stored null and wrote no int, so the int read is
     * skipped; otherwise the int follows directly.
     */
    public MainImageVideo(Parcel in)
    {
        byte temp = in.readByte();
        this.salePageVideoType = temp == 0 ? null : in.readInt();

        byte temp1 = in.readByte();
        this.salePageVideoPositionType = temp1 == 0 ? null : in.readInt();

        this.videoUrl = in.readString();
    }

    public Integer getSalePageVideoPositionType()
    {
        return salePageVideoPositionType;
    }

    public Integer getSalePageVideoType()
    {
        return salePageVideoType;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeInt cannot carry null, so each Integer gets a leading byte of 0 for null, or 1
        // followed by its value.
        if (this.salePageVideoType == null)
        {
            parcel.writeByte((byte) 0);
        }
        else
        {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.salePageVideoType);
        }

        if (this.salePageVideoPositionType == null)
        {
            parcel.writeByte((byte) 0);
        }
        else
        {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.salePageVideoPositionType);
        }

        parcel.writeString(this.videoUrl);
    }

    public static final Parcelable.Creator<MainImageVideo> CREATOR = new Parcelable.Creator<MainImageVideo>() {

        @Override
        public MainImageVideo createFromParcel(Parcel in) {
            return new MainImageVideo(in);
        }

        @Override
        public MainImageVideo[] newArray(int size) {
            return new MainImageVideo[size];
        }
    };

    /**
     * Only the URL is taken from the source and both type fields stay null; a null argument gives
     * an empty URL instead of null.
     */
    public MainImageVideo(LoginPresenterImpl apiMoreInfoVideo) {
        if (apiMoreInfoVideo == null) {
            this.videoUrl = "";
        } else {
            this.videoUrl = apiMoreInfoVideo.videoUrl;
        }
    }

    /**
     * The argument must not be null, since its videoUrl is read without a check; both type fields
     * are set to null.
     */
    public MainImageVideo(SalePageVideoInfo mainImageVideo) {

        this.salePageVideoType = null;
        this.salePageVideoPositionType = null;
        this.videoUrl = mainImageVideo.videoUrl;
    }
}
