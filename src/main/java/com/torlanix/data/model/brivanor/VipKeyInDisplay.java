/*
 * Holds a column name, a note and a list of VipKeyInDropDownEntity choices, which Gson maps from
 * ColumnName, Note and DropDownEntities. The parcel order is the entities, then the note, then the
 * column name, which differs from the declaration order. writeToParcel and the Parcel constructor
 * must keep that order the same.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VipKeyInDisplay implements Parcelable {

    public static final  String FIELD_COLUMN_NAME = "ColumnName";
    public static final  String FIELD_NOTE = "Note";
    public static final  String FIELD_DROP_DOWN_ENTITIES = "DropDownEntities";

    /**
     * Gson matches these fields through the FIELD_ constants, so renaming a Java field does not
     * change its JSON key.
     */
    @SerializedName(FIELD_COLUMN_NAME)
    public String mColumnName;
    @SerializedName(FIELD_DROP_DOWN_ENTITIES)
    public List<VipKeyInDropDownEntity> mDropDownEntities;
    @SerializedName(FIELD_NOTE)
    public String mNote;

    public String getColumnName() {
        return mColumnName;
    }

    public List<VipKeyInDropDownEntity> getDropDownEntities() {
        return mDropDownEntities;
    }

    public String getNote() {
        return mNote;
    }

    public void setColumnName(String columnName) {
        this.mColumnName = columnName;
    }

    public void setDropDownEntities(List<VipKeyInDropDownEntity> dropDownEntities) {
        this.mDropDownEntities = dropDownEntities;
    }

    public void setNote(String note) {
        this.mNote = note;
    }

    public VipKeyInDisplay() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mDropDownEntities);
        dest.writeString(this.mNote);
        dest.writeString(this.mColumnName);
    }

    public VipKeyInDisplay(Parcel in) {
        // The list is created first because readTypedList fills an existing list, so
        // mDropDownEntities is non-null after unparceling. Each element is rebuilt through
        // VipKeyInDropDownEntity.CREATOR.
        this.mDropDownEntities = new ArrayList<VipKeyInDropDownEntity>();
        in.readTypedList(this.mDropDownEntities, VipKeyInDropDownEntity.CREATOR);
        this.mNote = in.readString();
        this.mColumnName = in.readString();
    }

    public static final Parcelable.Creator<VipKeyInDisplay> CREATOR = new Parcelable.Creator<VipKeyInDisplay>() {
        @Override
        public VipKeyInDisplay createFromParcel(Parcel source) {
            return new VipKeyInDisplay(source);
        }

        @Override
        public VipKeyInDisplay[] newArray(int size) {
            return new VipKeyInDisplay[size];
        }
    };
}
