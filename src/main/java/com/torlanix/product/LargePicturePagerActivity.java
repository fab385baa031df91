/*
 * Shows product images full screen in a swipeable pager with an "n/total" counter. When the intent
 * carries a PictureDescription, a panel also shows the name, colour/size and both prices. The
 * starting page comes from saved state after recreation, otherwise from the intent index. Both
 * onClick and the back button put the current page into the result intent before closing.
 */
package com.torlanix.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlanix.shop.s039996.R;

import price.format.FormattedPrice;
import price.format.PriceFormatHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

import s1.a.e;

import truba.touchgallery.NineyiGalleryViewPager;

public class LargePicturePagerActivity extends Activity implements View.OnClickListener {

	public NineyiGalleryViewPager galleryPager;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.large_picture_pager);

		this.galleryPager = (NineyiGalleryViewPager) this.findViewById(R.id.large_picture_pager);

		final TextView pageText = (TextView) this.findViewById(R.id.page_text);

		// When no image URLs are passed, neither the adapter nor the counter is set up, and the
		// starting-page logic is skipped.
		final ArrayList<String> imageUrls = this.getIntent().getStringArrayListExtra("com.torlanix.product.extra.imageUrls");
		if (imageUrls != null) {

			final int imageCount = imageUrls.size();

			if (imageCount > 0) {
				// The counter starts at page 1; with zero images it keeps the text from the
				// layout.
				pageText.setText("1/" + imageCount);
			}

			final e mAdapter = new e(this, imageUrls, this);
			this.galleryPager.setAdapter(mAdapter);
			
			this.galleryPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {

					// Pager positions are zero-based, so position 2 of 5 images shows "3/5".
					pageText.setText((position + 1) + "/" + imageCount);
					
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});

			if (savedInstanceState != null) {
				// After recreation, the saved index takes precedence over the intent index.
				this.galleryPager.setCurrentItem(savedInstanceState.getInt(SAVED_STATE_SELECTED_PAGE_INDEX));
			} else {
				// Get select page index from intent param.
				int index = this.getIntent().getIntExtra("com.torlanix.product.extra.imageIndex", -1);
				// An index of -1 (extra absent) or 0 leaves the pager on its first page.
				if (index > 0) {
					this.galleryPager.setCurrentItem(index);
				}
			}
		}
		
		final PictureDescription description = this.getIntent().getParcelableExtra("com.torlanix.product.extra.pictureDescription");
		if (description != null) {

			final View descriptionStub = this.findViewById(R.id.stub_picture_description);
			descriptionStub.setVisibility(View.VISIBLE);
			
			final TextView nameText = (TextView) descriptionStub.findViewById(R.id.name_result);
			nameText.setText(description.name);

			final TextView colorsizeText = (TextView) descriptionStub.findViewById(R.id.colorsize_result);
			colorsizeText.setText(description.colorSize);

			final TextView originalPriceText = (TextView) descriptionStub.findViewById(R.id.price_origin_result);
			// ORs in the strike-through flag so the existing paint flags are kept.
			originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

			// Both prices are shown with a currency symbol; a description built with the no-arg
			// constructor starts both prices at BigDecimal.ZERO.
			FormattedPrice formatedOriginalPrice = PriceFormatHelper.parse(description.originalPrice);
			formatedOriginalPrice.showCurrencySymbol = true;
			originalPriceText.setText(formatedOriginalPrice.toString());

			final TextView discountPriceText = (TextView) descriptionStub.findViewById(R.id.price_discount_result);
			final FormattedPrice formatedDiscountPrice = PriceFormatHelper.parse(description.discountPrice);
			formatedDiscountPrice.showCurrencySymbol = true;
			discountPriceText.setText(formatedDiscountPrice.toString());
		}
	}

	/**
	 * Bundle key shared by onSaveInstanceState and the restore branch in onCreate.
	 */
	private static final String SAVED_STATE_SELECTED_PAGE_INDEX = "savedStateSelectedPageIndex";

	@Override
	public void onSaveInstanceState(Bundle outState) {

		// Saved even when no images were passed, since galleryPager is always looked up in
		// onCreate.
		outState.putInt(SAVED_STATE_SELECTED_PAGE_INDEX, this.galleryPager.getCurrentItem());

		super.onSaveInstanceState(outState);

	}

	@Override
	public void onClick(View v) {

		// Return select index to previous activity.
		final Intent resultIndex = new Intent();
		// Sets the same result as onBackPressed, so the caller gets the last viewed page under
		// resultExtraPageIndex whichever way the screen closes.
		resultIndex.putExtra("resultExtraPageIndex", galleryPager.getCurrentItem());
		setResult(Activity.RESULT_OK, resultIndex);

		// isFinishing stops a second close when the activity is already finishing.
		if (!isFinishing()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {

		// Return select index to previous activity.
		final Intent resultIndex = new Intent();
		resultIndex.putExtra("resultExtraPageIndex", galleryPager.getCurrentItem());
		setResult(Activity.RESULT_OK, resultIndex);

		
		if (!isFinishing()) {
			super.onBackPressed();
		}
	}

	
	@Override
	public void onStop() {
		super.onStop();

	}
	
	/**
	 * Parcelable bundle of the details shown below the pictures; fields are written and read in
	 * the same order: colorSize, name, originalPrice, discountPrice.
	 */
	public static final class PictureDescription implements Parcelable {
		public String colorSize;
		public String name;
		public BigDecimal originalPrice = BigDecimal.ZERO;
		public BigDecimal discountPrice = BigDecimal.ZERO;
		
		// for parcelable
		public static final Parcelable.Creator<PictureDescription> CREATOR = new Parcelable.Creator() {

			@Override
			public Object createFromParcel(Parcel source) {

				return new PictureDescription(source);
			}

			@Override
			public Object[] newArray(int size) {

				return new PictureDescription[size];
			}
		};
		
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.colorSize);
			dest.writeString(this.name);
			// writeValue stores the BigDecimal as a Serializable, and readValue in the private
			// constructor restores it.
			dest.writeValue(this.originalPrice);
			dest.writeValue(this.discountPrice);
		}
		
		/**
		 * Must read in exactly the order writeToParcel writes, otherwise values would land in the
		 * wrong fields.
		 */
		private PictureDescription(Parcel source) {
			this.colorSize = source.readString();
			this.name = source.readString();
			this.originalPrice = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
			this.discountPrice = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
		}

		
		public PictureDescription() {
			super();
		}

	}
	
}
