/*
 * Holds one announcement action, two nullable Integers, Code and AnnouncementId, and four Strings,
 * with bean accessors, and parcels them. writeInt cannot take null, so each Integer is preceded by
 * a presence byte, while the Strings rely on writeString, which carries null itself. The Parcel
 * constructor mirrors the write order exactly; reordering either side shifts every later read.
 */
package com.torlanix.data.model.appmain;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnouncementAction implements Parcelable {

	/**
	 * @return the Code
	 */
	public Integer getCode() {
		return Code;
	}

	/**
	 * @param Code the Code to set
	 */
	public void setCode(Integer Code) {
		this.Code = Code;
	}

	/**
	 * @return the Message
	 */
	public String getMessage() {
		return Message;
	}

	/**
	 * @param Message the Message to set
	 */
	public void setMessage(String Message) {
		this.Message = Message;
	}

	/**
	 * @return the AnnouncementId
	 */
	public Integer getAnnouncementId() {
		return AnnouncementId;
	}

	/**
	 * @param AnnouncementId the AnnouncementId to set
	 */
	public void setAnnouncementId(Integer AnnouncementId) {
		this.AnnouncementId = AnnouncementId;
	}

	/**
	 * @return the Frequency
	 */
	public String getFrequency() {
		return Frequency;
	}

	/**
	 * @param Frequency the Frequency to set
	 */
	public void setFrequency(String Frequency) {
		this.Frequency = Frequency;
	}

	/**
	 * @return the AnnouncedStart
	 */
	public String getAnnouncedStart() {
		return AnnouncedStart;
	}

	/**
	 * @param AnnouncedStart the AnnouncedStart to set
	 */
	public void setAnnouncedStart(String AnnouncedStart) {
		this.AnnouncedStart = AnnouncedStart;
	}

	/**
	 * @return the AnnouncedEnd
	 */
	public String getAnnouncedEnd() {
		return AnnouncedEnd;
	}

	/**
	 * @param AnnouncedEnd the AnnouncedEnd to set
	 */
	public void setAnnouncedEnd(String AnnouncedEnd) {
		this.AnnouncedEnd = AnnouncedEnd;
	}

	/**
	 * These fields are public as well as reachable through the accessors above, so both paths
	 * change the same state.
	 */
	public Integer Code;
    public String Message;
    public Integer AnnouncementId;
    public String Frequency;
    public String AnnouncedStart;
    public String AnnouncedEnd;

    public AnnouncementAction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: Code null and AnnouncementId 7 write byte 0, the Message string, byte 1, int 7,
        // then the three strings; no int slot is written for the null Code.
        if (this.Code == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.Code);
        }
        dest.writeString(this.Message);
        if (this.AnnouncementId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.AnnouncementId);
        }
        dest.writeString(this.Frequency);
        dest.writeString(this.AnnouncedStart);
        dest.writeString(this.AnnouncedEnd);
    }

    public AnnouncementAction(Parcel in) {
        // The int is read only when the flag is nonzero; because one branch is null, the
        // conditional yields a boxed Integer, so a 0 flag gives null rather than 0.
        this.Code = in.readByte() == 0 ? null : in.readInt();
        this.Message = in.readString();
        this.AnnouncementId = in.readByte() == 0 ? null : in.readInt();
        this.Frequency = in.readString();
        this.AnnouncedStart = in.readString();
        this.AnnouncedEnd = in.readString();
    }

    public static final Parcelable.Creator<AnnouncementAction> CREATOR = new Parcelable.Creator<AnnouncementAction>() {
        @Override
        public AnnouncementAction createFromParcel(Parcel source) {
            return new AnnouncementAction(source);
        }

        @Override
        public AnnouncementAction[] newArray(int size) {
            return new AnnouncementAction[size];
        }
    };
}
