/*
 * Parcelable pair of a TotalCount and a list of Category items.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ShopCategoryList implements Parcelable {

	public ShopCategoryList(){
	    
	}
	
	public int TotalCount;
	public ArrayList<Category> List;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.TotalCount);
		// TotalCount is parceled on its own, so it is not derived from the list's size; a null
		// List round-trips as null.
		dest.writeTypedList(this.List);
	}
	
	private ShopCategoryList(Parcel in) { 
		this.TotalCount = in.readInt();
		this.List = in.createTypedArrayList(Category.CREATOR);
	}
	
	public static final Parcelable.Creator<ShopCategoryList> CREATOR
			= new Parcelable.Creator<ShopCategoryList>() {
		public ShopCategoryList createFromParcel(Parcel in) {
			return new ShopCategoryList(in);
		}
		
		public ShopCategoryList[] newArray(int size) {
			return new ShopCategoryList[size];
		}
	};

}
