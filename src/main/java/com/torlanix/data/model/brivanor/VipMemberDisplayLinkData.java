/*
 * Holds one display-link entry that Gson fills from JSON keys such as GroupName, ShowPositions and
 * ShowSectionPositions. The same entry can be passed between Android components as a Parcelable. A
 * Parcel carries no field names, so the Parcel constructor and writeToParcel must handle the five
 * fields in one shared order: group name, display text, enable flag, then the two string lists.
 * isEnable is a boxed Boolean, so an absent flag stays null rather than false.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipMemberDisplayLinkData implements Parcelable {

    @Expose
    @SerializedName("GroupName")
    public String groupName;
    @Expose
    @SerializedName("DisplayText")
    public String displayText;
    @Expose
    @SerializedName("IsEnable")
    public Boolean isEnable;
    @Expose
    @SerializedName("ShowPositions")
    public List<String> positionToggles;
    @Expose
    @SerializedName("ShowSectionPositions")
    public List<String> sectionPositionToggles;

    public static final String MEMBER_PERSONAL_SECTION = "MemberPersonalSection";

    public VipMemberDisplayLinkData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one side changes without
     * the other, every later value shifts into the wrong field.
     */
    public VipMemberDisplayLinkData(Parcel in) {
        this.groupName = in.readString();
        this.displayText = in.readString();
        // readValue returns null when writeValue wrote null, so a missing enable flag keeps its
        // null through the round trip.
        this.isEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createStringArrayList returns null when writeStringList was given a null list, and an
        // empty list when it was given an empty one.
        this.positionToggles = in.createStringArrayList();
        this.sectionPositionToggles = in.createStringArrayList();
    }

    public static final Creator<VipMemberDisplayLinkData> CREATOR = new
            Creator<VipMemberDisplayLinkData>() {
        @Override
        public VipMemberDisplayLinkData createFromParcel(Parcel source) {
            return new VipMemberDisplayLinkData(source);
        }

        @Override
        public VipMemberDisplayLinkData[] newArray(int size) {
            return new VipMemberDisplayLinkData[size];
        }
    };

    public String getDisplayText() {
        return displayText;
    }

    public String getGroupName() {
        return groupName;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }

    public List<String> getPositionToggles() {
        return positionToggles;
    }

    public List<String> getSectionPositionToggles() {
        return sectionPositionToggles;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsEnable(Boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setPositionToggles(List<String> positionToggles) {
        this.positionToggles = positionToggles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeString(this.displayText);
        // writeValue records a type tag before the value, which lets readValue rebuild either a
        // Boolean or null.
        dest.writeValue(this.isEnable);
        dest.writeStringList(this.positionToggles);
        dest.writeStringList(this.sectionPositionToggles);
    }
}
