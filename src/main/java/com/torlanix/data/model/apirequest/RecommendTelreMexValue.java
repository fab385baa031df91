/*
 * Holds paging and filter values for a request (shop id, ordering text, start index, maximum count
 * and the Integer list cidList) and parcels them. Both sides use one fixed order: shopId, orderby,
 * startIndex, maxCount, cidList.
 */
package com.torlanix.data.model.apirequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendTelreMexValue implements Parcelable {

	public RecommendTelreMexValue() {

	}

	public static final Parcelable.Creator<RecommendTelreMexValue> CREATOR = new Parcelable.Creator<RecommendTelreMexValue>() {
		public RecommendTelreMexValue createFromParcel(Parcel in) {
			return new RecommendTelreMexValue(in);
		}

		public RecommendTelreMexValue[] newArray(int size) {
			return new RecommendTelreMexValue[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(shopId);
		out.writeString(orderby);
		out.writeInt(startIndex);
		out.writeInt(maxCount);
		out.writeList(cidList);

	}

	public RecommendTelreMexValue(Parcel in) {
		shopId = in.readInt();
		orderby = in.readString();
		startIndex = in.readInt();
		maxCount = in.readInt();
		// readList appends into an existing list, so a new ArrayList is made first; Integer's
		// class loader lets it rebuild the boxed values.
		cidList = new ArrayList<Integer>();
		in.readList(cidList, Integer.class.getClassLoader());
	}

	public int shopId;
	public String orderby;
	public int startIndex;
	public int maxCount;
	public List<Integer> cidList;
}
