/*
 * Info-module entry with an image URL, ids, title and subtitle strings, prices, lists of pictures
 * and tags, a sort number and a selling start string. Each of the fifteen fields is written and
 * read back in the same order. Several fields share names that differ only in letter case and are
 * parceled as separate values.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PhpInfomoduleItemElement extends AbstractBaseModel implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	public String image_url;
	public String item_id;
	public String title;
	/**
	 * price and Price are separate fields, each in its own Parcel slot; setting one leaves the
	 * other unchanged. The same holds for title and Title.
	 */
	public double price;
	public ArrayList<String> PicList;
	public String PicUrl;
	public double Price;
	public int SalePageId;
	public String SellingStartDateTime;
	public int ShopId;
	public int Sort;
	public String SubTitle;
	public double SuggestPrice;
	public ArrayList<String> Tags;
	public String Title;

	public PhpInfomoduleItemElement(){
 	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(image_url);
		dest.writeString(item_id);
		dest.writeString(title);
		dest.writeDouble(price);
		// writeStringList and createStringArrayList carry a null list as null and an empty list as
		// empty.
		dest.writeStringList(PicList);
		dest.writeString(PicUrl);
		dest.writeDouble(Price);
		dest.writeInt(SalePageId);
		dest.writeString(SellingStartDateTime);
		dest.writeInt(ShopId);
		dest.writeInt(Sort);
		dest.writeString(SubTitle);
		dest.writeDouble(SuggestPrice);
		dest.writeStringList(Tags);
		dest.writeString(Title);
	}

	/**
	 * Reads the fifteen fields in the exact order of writeToParcel. A string, double or int read
	 * in the wrong slot shifts every value after it.
	 */
	private PhpInfomoduleItemElement(Parcel in) {
		image_url = in.readString();
		item_id = in.readString();
		title = in.readString();
		price = in.readDouble();
		PicList = in.createStringArrayList();
		PicUrl = in.readString();
		Price = in.readDouble();
		SalePageId = in.readInt();
		SellingStartDateTime = in.readString();
		ShopId = in.readInt();
		Sort = in.readInt();
		SubTitle = in.readString();
		SuggestPrice = in.readDouble();
		Tags = in.createStringArrayList();
		Title = in.readString();
	}

	public static final Creator<PhpInfomoduleItemElement> CREATOR = new Creator<PhpInfomoduleItemElement>() {
		@Override
		public PhpInfomoduleItemElement createFromParcel(Parcel in) {
			return new PhpInfomoduleItemElement(in);
		}

		@Override
		public PhpInfomoduleItemElement[] newArray(int size) {
			return new PhpInfomoduleItemElement[size];
		}
	};
}
