/*
 * Shows one store's details: name, tap-to-dial phone numbers, address, business hours,
 * introduction and remarks as HTML, a header image, up to three gallery images and feature tags.
 * onCreateView inflates the layout and caches each section's views. onResume binds from the
 * "o2oStore" argument when present. Otherwise it fetches the detail by the
 * "com.torlanix.o2oshop.shopDetail" id and binds on success, or offers a retry or a way back on
 * failure. Tapping the address opens CustomMapFragment with this single store and the detail type.
 * bindStoreDetail needs the views from onCreateView and the context set in onAttach.
 */
package com.torlanix.o2oshop.dotNet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.newo2o.LocationDetailRoot;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.ui.StackLayout;

import com.torlanix.shop.s039996.R;
import app.core.base.rx.BaseObserver;
import app.util2.ImageLoader;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.util.CensorHelper;
import app.prompt.CoroutineUtils;
import app.o2o.map.StoreFeatureTagBuilder;
import app.util3.CommonHelpers;
import app.tools.common.error.ErrorReporter;

import java.util.ArrayList;

public class O2OStoreDetailFragment extends RetrofitActionBarFragment implements View.OnClickListener {

	public LocationListDataList shopInfo;
	/**
	 * Id read from the arguments, -1 when absent. It is reused for retries after a failed request.
	 */
	public int shopDetailIndex;
	public View headerView;
	public ImageView headerPic;
	public final StoreFeatureTagBuilder tagRenderer = new StoreFeatureTagBuilder();
	public View bizHoursSection;
	public View introSection;
	public View noteSection;
	public View galleryView;
	public StackLayout tagLayout;
	public Context context;
	/**
	 * Three slots filled in onCreateView. Their count caps how many gallery images are shown.
	 */
	public ImageView[] galleryImages = new ImageView[3];

	/**
	 * Underlines the whole text and makes all of it clickable. Tapping dials whatever text the
	 * TextView holds at that moment, not the string passed in here.
	 */
	public final SpannableString makeClickableSpan(String text) {
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View w) {
				if (w instanceof TextView) {
					CharSequence phoneNumber = ((TextView) w).getText();
					Activity activity = getActivity();

					Intent phoneNumberToDialIntent = new Intent(Intent.ACTION_DIAL);
					Uri uri;
					// Text that already contains "tel:" is parsed as it is. Other text gets the
					// scheme added, so "(02)1234" becomes "tel:(02)1234".
					if (phoneNumber.toString().contains("tel:")) {
						uri = Uri.parse(phoneNumber.toString());
					} else {
						uri = Uri.parse("tel:" + phoneNumber);
					}
					phoneNumberToDialIntent.setData(uri);

					// Starts the dialer only when some activity resolves ACTION_DIAL. On devices
					// without one, a toast is shown instead.
					if (activity.getPackageManager().resolveActivity(phoneNumberToDialIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
						activity.startActivity(phoneNumberToDialIntent);
					} else {
						String errorMessage = activity.getString(R.string.no_dialing_function_message);
						Context appContext = activity.getApplicationContext();
						Toast.makeText(appContext, errorMessage, Toast.LENGTH_LONG).show();
					}
				}
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {
				// Set before the super call because ClickableSpan.updateDrawState colours the text
				// with linkColor and underlines it.
				textPaint.linkColor = Color.parseColor("#428bca");
				super.updateDrawState(textPaint);
			}

		}, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * shopInfo must be non-null, since it is dereferenced right away. It also relies on the views
	 * cached in onCreateView.
	 */
	public final void bindStoreDetail() {

		((TextView) headerView.findViewById(R.id.o2o_store_detail_header_title)).setText(shopInfo.getName());

		final TextView tvTel = (TextView) headerView.findViewById(R.id.o2o_store_detail_header_tel);

		if (ErrorReporter.isNullOrEmpty(shopInfo.getTel())) {
			tvTel.setVisibility(View.GONE);
		} else {
			tvTel.setVisibility(View.VISIBLE);
			String tel = "";
			if(shopInfo != null) {
				StringBuffer text = new StringBuffer("");
				String telStr = "";
				// The optional prefix goes in parentheses ahead of the number. For example,
				// prepend "02" and tel "1234" give "(02)1234".
				if (!ErrorReporter.isNullOrEmpty(shopInfo.getTelPrepend())) {
					text.append("(").append(shopInfo.getTelPrepend()).append(")");
				}

				if (!ErrorReporter.isNullOrEmpty(shopInfo.getTel())) {
					text.append(shopInfo.getTel());
				}

				if (text.length() > 0)
					telStr = text.toString();
				tel = telStr;
			}
			tvTel.setText(makeClickableSpan(tel));
			tvTel.setMovementMethod(LinkMovementMethod.getInstance());
		}

		final TextView tvMobile = (TextView) headerView.findViewById(R.id.o2o_store_detail_header_mobile);

		if (ErrorReporter.isNullOrEmpty(shopInfo.getMobile())) {
			tvMobile.setVisibility(View.GONE);
		} else {
			tvMobile.setVisibility(View.VISIBLE);
			tvMobile.setText(makeClickableSpan(shopInfo.getMobile()));
			tvMobile.setMovementMethod(LinkMovementMethod.getInstance());
		}

		String shopAddress = ErrorReporter.isNullOrEmpty(shopInfo.getAddress()) ? "" : shopInfo.getAddress();
		final TextView tvShopAddress = (TextView) headerView.findViewById(R.id.o2o_store_detail_addr);
		tvShopAddress.setText(shopAddress);

		int textColor = Color.parseColor("#428bca");
		int drawableColor = Color.parseColor("#428bca");
		ColorStateList colors = UiUtilsKt.createColorStateList(textColor, drawableColor);

		// Assumes the address view's layout gives it left and right compound drawables (indices 0
		// and 2). Top and bottom are cleared when the drawables are set back.
		Drawable[] drawables = tvShopAddress.getCompoundDrawables();
		Drawable leftCompatDrawable = DrawableCompat.wrap(drawables[0]);
		// mutate stops the tint from reaching other users of the same drawable. Only the left icon
		// is tinted, and the right one is put back untinted.
		leftCompatDrawable.mutate();
		DrawableCompat.setTintList(leftCompatDrawable, colors);

		Drawable rightCompatDrawable = DrawableCompat.wrap(drawables[2]);

		tvShopAddress.setCompoundDrawablesWithIntrinsicBounds(leftCompatDrawable, null, rightCompatDrawable, null);

		// Missing hours become empty strings, so each label still shows with nothing after it.
		String timeWeekday = ErrorReporter.isNullOrEmpty(shopInfo.getNormalTime()) ? "":shopInfo.getNormalTime();
		String timeWeekend = ErrorReporter.isNullOrEmpty(shopInfo.getWeekendTime()) ? "":shopInfo.getWeekendTime();
		String timeOthers = ErrorReporter.isNullOrEmpty(shopInfo.getOperationTime()) ? "":shopInfo.getOperationTime();

		((TextView) bizHoursSection.findViewById(R.id.id_tv_o2o_shop_normal_time)).setText(context.getString(R.string.o2o_shop_normal_time) + timeWeekday);
		((TextView) bizHoursSection.findViewById(R.id.id_tv_o2o_shop_weekend_time)).setText(context.getString(R.string.o2o_shop_weekend_time) + timeWeekend);
		((TextView) bizHoursSection.findViewById(R.id.id_tv_o2o_shop_operation_time)).setText(context.getString(R.string.o2o_shop_others_time) + timeOthers);

		//intro
		final ImageView ivIntroBlur = (ImageView) introSection.findViewById(R.id.o2o_store_detail_section_blur_iv);
		final WebView wvIntro = (WebView) introSection.findViewById(R.id.o2o_store_detail_section_wv);
		// When the censor helper is enabled, a blur image replaces the WebView. The HTML is still
		// loaded below either way.
		if (CensorHelper.instance.isEnabled()) {
			ivIntroBlur.setVisibility(View.VISIBLE);
			wvIntro.setVisibility(View.GONE);
		} else {
			ivIntroBlur.setVisibility(View.GONE);
			wvIntro.setVisibility(View.VISIBLE);
		}
		wvIntro.getSettings().setBuiltInZoomControls(true);
		wvIntro.getSettings().setSupportZoom(false);
		wvIntro.getSettings().setJavaScriptEnabled(false);
		// Loads the introduction as inline HTML with no base URL and JavaScript turned off.
		wvIntro.loadDataWithBaseURL(null, shopInfo.getIntroduction(), "text/html", "UTF-8", null);
		ErrorReporter.configureWebView(wvIntro);

		// The remark WebView is filled only when there is a remark. Otherwise the note section is
		// hidden; headerView is the root, so that lookup finds the same view as noteSection.
		if (!ErrorReporter.isNullOrEmpty(shopInfo.getRemark())) {
			WebView wv = (WebView) noteSection.findViewById(R.id.o2o_store_detail_section_wv);
			final ImageView ivRemarkBlur = (ImageView) noteSection.findViewById(R.id.o2o_store_detail_section_blur_iv);
			if (CensorHelper.instance.isEnabled()) {
				ivRemarkBlur.setVisibility(View.VISIBLE);
				wv.setVisibility(View.GONE);
			} else {
				ivRemarkBlur.setVisibility(View.GONE);
				wv.setVisibility(View.VISIBLE);
			}
			wv.getSettings().setBuiltInZoomControls(true);
			wv.getSettings().setSupportZoom(false);
			wv.getSettings().setJavaScriptEnabled(false);
			wv.loadDataWithBaseURL(null, shopInfo.getRemark(), "text/html", "UTF-8", null);
			ErrorReporter.configureWebView(wv);
		} else {
			View noteRoot = headerView.findViewById(R.id.o2o_store_detail_note_section);
			noteRoot.setVisibility(View.GONE);
		}
		// Hides the operation-time row when it has no value, even though its label was set above.
		if(ErrorReporter.isNullOrEmpty(shopInfo.getOperationTime())){
			bizHoursSection.findViewById(R.id.id_tv_o2o_shop_operation_time).setVisibility(View.GONE);
		}else{
			bizHoursSection.findViewById(R.id.id_tv_o2o_shop_operation_time).setVisibility(View.VISIBLE);
		}

		// image
		ImageLoader.with(context).load(shopInfo.getImageUrl(), headerPic);

		//gallery
		ArrayList<String> galleryUri = shopInfo.getGalleryLists();
		if (galleryUri == null || galleryUri.size() == 0) {
			galleryView.setVisibility(View.GONE);
		} else {
			// Only as many gallery URLs as galleryImages has slots are shown.
			for (int i = 0; i < galleryUri.size() && i < galleryImages.length; i++) {
				ImageLoader.with(context).load(galleryUri.get(i), galleryImages[i]);
			}
			// Hides the slots past the URL count, walking down from the last slot. With one URL,
			// slots 2 and 1 are hidden. With three or more, the loop never runs.
			for (int i = galleryImages.length -1; i > galleryUri.size() - 1; i--) {
				galleryImages[i].setVisibility(View.GONE);
			}
		}

		// Cleared first so that binding again does not add the tags twice.
		tagLayout.removeAllViews();
		tagRenderer.addFeatureTags(context, tagLayout, shopInfo);
	}

	/**
	 * checkLocationDetail turns an empty response into an error, so onNext always receives a
	 * record with data. addDisposable registers the subscription with the base fragment.
	 */
	public final void loadLocationDetail(final int locationId) {
		addDisposable(CommonHelpers.applyFlowableTransform(
		TorlaNixApiClient.instance.locationService.getLocationDetail(locationId))
			.map(O2OStoreDetailFragment::checkLocationDetail)
			.subscribeWith(
				new BaseObserver<LocationDetailRoot>() {
					@Override
					public void onError(Throwable e) {
						ErrorReporter.report(e);
						UiUtilsKt.showTwoButtonDialog(context, getString(R.string.o2olocation_detail_api_error), false, getString(R.string.o2olocation_detail_dialog_refresh),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									 // Retries with the field, not the locationId parameter. In
									 // the flow from onResume the two are the same value.
									 loadLocationDetail(shopDetailIndex);
								}
							}, getString(R.string.o2olocation_detail_dialog_back),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									getActivity().finish();
								}
							});

					}

					@Override
					public void onNext(LocationDetailRoot locationDetailRoot) {
						// Replaces any earlier shopInfo before binding, so later address taps use
						// the fetched store.
						shopInfo = locationDetailRoot.getDatum();
						bindStoreDetail();
					}
				}
			));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored for bindStoreDetail, the image loader and the error dialog.
		context = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.o2o_store_detail_addr:
				// Taps before any store data is available are ignored.
				if (shopInfo == null) {
					return;
				}
				if (ErrorReporter.canOpenMap(context)) {
					ArrayList<LocationListDataList> shopList = new ArrayList<>();
					shopList.add(shopInfo);
					CoroutineUtils.openCustomMap(getActivity(), shopList, CustomMapFragment.ShopType.SHOP_TYPE_DETAIL.getDescription());
				}
				break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Not attached here; the fragment framework adds the returned view.
		View root = inflater.inflate(R.layout.o2o_store_detail, container, false);
		headerView = root;
		headerPic = (ImageView) root.findViewById(R.id.o2o_store_detail_header_pic);
		bizHoursSection = root.findViewById(R.id.o2o_store_detail_bizhours_section);
		introSection = root.findViewById(R.id.o2o_store_detail_intro_section);
		noteSection = root.findViewById(R.id.o2o_store_detail_note_section);
		tagLayout = (StackLayout) root.findViewById(R.id.o2o_detail_tag);
		TextView bizhourSectionTitle = (TextView) bizHoursSection.findViewById(R.id.o2o_store_detail_section_title);
		bizhourSectionTitle.setText(this.getResources().getString(R.string.business_hours));
		UiUtilsKt.tintBackground(bizhourSectionTitle, ThemeKey.getDefaultColor(), ThemeKey.getDefaultColor());

		TextView introSectionTitle = (TextView) introSection.findViewById(R.id.o2o_store_detail_section_title);
		introSectionTitle.setText(this.getResources().getString(R.string.store_intro));
		UiUtilsKt.tintBackground(introSectionTitle, ThemeKey.getDefaultColor(), ThemeKey.getDefaultColor());

		TextView noteSectionTitle = (TextView) noteSection.findViewById(R.id.o2o_store_detail_section_title);
		noteSectionTitle.setText(this.getResources().getString(R.string.note));
		UiUtilsKt.tintBackground(noteSectionTitle, ThemeKey.getDefaultColor(), ThemeKey.getDefaultColor());

		// Business hours use the text rows rather than the WebView, and the intro and note
		// sections do not use the open-time row.
		bizHoursSection.findViewById(R.id.o2o_store_detail_section_wv).setVisibility(View.GONE);

		introSection.findViewById(R.id.o2o_store_detail_section_open_time).setVisibility(View.GONE);
		noteSection.findViewById(R.id.o2o_store_detail_section_open_time).setVisibility(View.GONE);

		// The gallery stub is inside the intro section. A ViewStub can be inflated only once, so
		// this relies on each onCreateView inflating a fresh layout.
		galleryView = ((ViewStub) introSection.findViewById(R.id.o2o_store_detail_section_gallery)).inflate();
		galleryImages[0] = (ImageView) galleryView.findViewById(R.id.id_img_shop_section_pic_top);
		galleryImages[1] = (ImageView) galleryView.findViewById(R.id.id_img_shop_section_pic_middle);
		galleryImages[2] = (ImageView) galleryView.findViewById(R.id.id_img_shop_section_pic_bottom);
		root.findViewById(R.id.o2o_store_detail_addr).setOnClickListener(this);

		return headerView;
	}

	@Override
	public void onResume() {
		super.onResume();

		Bundle extras = getArguments();
		// The arguments are read again on every resume, so coming back to the screen rebinds from
		// the parcelable or fetches again.
		shopDetailIndex = extras.getInt("com.torlanix.o2oshop.shopDetail", -1);
		shopInfo = extras.getParcelable("o2oStore");

		setActionBarTitle(R.string.actionbar_title_physicalstore_info);

		if (shopInfo != null) {
			bindStoreDetail();
		} else {
			loadLocationDetail(shopDetailIndex);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		this.trackScreenName(this.getString(R.string.ga_screen_name_o2o_location_detail));
	}

	/**
	 * Throwing inside the RxJava map step sends the failure to onError, which shows the retry
	 * dialog. The checked throws clause matches the mapping function's signature.
	 */
	public static LocationDetailRoot checkLocationDetail(LocationDetailRoot locationDetailRoot) throws Exception {
		if (locationDetailRoot == null || locationDetailRoot.getDatum() == null) {
			throw new RuntimeException("no data from /webapi/LocationV2/GetLocationDetail api");
		}
		return locationDetailRoot;
	}
}
