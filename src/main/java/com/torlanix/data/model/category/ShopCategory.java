/*
 * Parcelable category record with a parent id and name, a level, a count and a recursive ChildList
 * of ShopCategory nodes. The private constructor is reached only through CREATOR and reads the
 * nine values in exactly the order writeToParcel writes them.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ShopCategory implements Parcelable {

	public ShopCategory(){
	    
	}
	
	public int ShopCategory_Id;
	public int ShopCategory_ParentId;
	public String ShopCategory_ParentName;
	public String ShopCategory_Name;
	public int ShopCategory_Sort;
	public boolean ShopCategory_IsParent;
	public int ShopCategory_Level;
	public int Count;
	public ArrayList<ShopCategory> ChildList;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ShopCategory_Id);
		dest.writeInt(this.ShopCategory_ParentId);
		dest.writeString(this.ShopCategory_ParentName);
		dest.writeString(this.ShopCategory_Name);
		dest.writeInt(this.ShopCategory_Sort);
		// The flag is stored as a full int, 1 or 0, and read back as true only when it equals 1.
		dest.writeInt(this.ShopCategory_IsParent ? 1 : 0);
		dest.writeInt(this.ShopCategory_Level);
		dest.writeInt(this.Count);
		dest.writeTypedList(this.ChildList);
	}
	
	private ShopCategory(Parcel in) { 
		this.ShopCategory_Id = in.readInt();
        this.ShopCategory_ParentId = in.readInt();
        this.ShopCategory_ParentName = in.readString();
		this.ShopCategory_Name = in.readString();
		this.ShopCategory_Sort = in.readInt();
		this.ShopCategory_IsParent = in.readInt() == 1;
		this.ShopCategory_Level = in.readInt();
		this.Count = in.readInt();
		// Children are rebuilt recursively through this class's CREATOR; a null ChildList was
		// written as -1 and comes back null.
		this.ChildList = in.createTypedArrayList(ShopCategory.CREATOR);
	}
	
	public static final Parcelable.Creator<ShopCategory> CREATOR
			= new Parcelable.Creator<ShopCategory>() {
		public ShopCategory createFromParcel(Parcel in) {
			return new ShopCategory(in);
		}
		
		public ShopCategory[] newArray(int size) {
			return new ShopCategory[size];
		}
	};

}
