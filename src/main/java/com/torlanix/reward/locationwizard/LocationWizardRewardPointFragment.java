/*
 * Shows a location-wizard gift exchange screen: the member's code and phone fetched from the
 * reward point service, the gift name and image, and a barcode drawn from the gift's code.
 * Arguments are read in onActivityCreated, which also starts barcode generation. The result comes
 * back as a GenBarCodeEvent, or an ErrorHandle, through the event dispatcher the fragment
 * registers with in onStart and leaves in onStop. Member info is requested when the view is
 * created and again after any activity result. Pressing the check button leaves this activity and
 * launches the reward point tab for the stored activity id.
 */
package com.torlanix.reward.locationwizard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.util3.CommonHelpers;
import com.torlanix.shop.s039996.R;
import app.core.base.rx.BaseObserver;
import app.util2.ImageLoader;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.core.memberzone.BarcodeGenerateTask;
import app.launcher.ActivityLauncher;
import app.promotion.drawable.RoundRectBorderDrawable;
import app.prompt.AppUtils;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;
import events.bus.core.EventDispatcher;

import io.reactivex.disposables.Disposable;

public class LocationWizardRewardPointFragment extends RetrofitActionBarFragment {
	public TextView memberCodeText, memberCellPhoneText, giftNameText, noticeText, exchangeCheckText;
	public ImageView wizardImage;
	/**
	 * Border color of the rounded background shared by the member code and phone fields.
	 */
	public static final int lightGrayColor = Color.parseColor("#D8D8D8");
	public int activityId;
	public String barcode, barcodeType, imageUrl, giftName;
	public View barcodeLayout;
	public ImageView barcodeImage;
	public TextView barcodeTextView;
	public int giftId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.rewardpoint_location_wizard_pair, container,false);
		memberCodeText = (TextView)v.findViewById(R.id.reward_memberCode);
		memberCellPhoneText = (TextView)v.findViewById(R.id.reward_memberCellPhone);
		wizardImage = (ImageView)v.findViewById(R.id.reward_location_wizard_img);
		barcodeLayout = v.findViewById(R.id.reward_barcode_layout);
		barcodeImage = (ImageView) v.findViewById(R.id.reward_barcodeimg);
		barcodeTextView = (TextView)v.findViewById(R.id.rewarde_barcodetxt);
		giftNameText = (TextView)v.findViewById(R.id.reward_location_gift_name);
		noticeText = (TextView)v.findViewById(R.id.reward_location_notice);
		exchangeCheckText = (TextView)v.findViewById(R.id.reward_exchange_for_check);
		UiUtilsKt.tintBackground(exchangeCheckText, ThemeKey.getThemeMainColor(), ThemeKey.getThemeMainColor());
		// One drawable instance is set on both member fields.
		RoundRectBorderDrawable bkg = 
				new RoundRectBorderDrawable(lightGrayColor, 15.0F, 10.0F, 5.0F);
		memberCodeText.setBackground(bkg);
		memberCellPhoneText.setBackground(bkg);
		loadMemberInfo();
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadMemberInfo();
	}
	/**
	 * Called from onCreateView and from onActivityResult, so every activity result refetches the
	 * member data. Each call adds one more subscription through addDisposable.
	 */
	public final void loadMemberInfo(){
		Disposable disposable = (Disposable) CommonHelpers.applyFlowableTransform(
				TorlaNixApiClient.instance.rewardPointService.getMemberInfo())
				.subscribeWith(new BaseObserver() {
					@Override
					public void onNext(Object object) {
						LocationWizardMemberInfoRoot value = (LocationWizardMemberInfoRoot) object;
						// Only a response whose return code equals this literal updates the views;
						// any other code leaves them as laid out. Both member fields are made
						// visible only here.
						if (value.getReturnCode().equals("API0001")) {
							String memberCode = value.getCrmMemberInfo().getMemberCode();
							String memberCellPhone = value.getCrmMemberInfo().getMemberCellPhone();
							memberCodeText.setVisibility(View.VISIBLE);
							memberCellPhoneText.setVisibility(View.VISIBLE);
							memberCodeText.setText(memberCode);
							// A null phone shows the no-cellphone string instead of empty text.
							if (memberCellPhone != null) {
								memberCellPhoneText.setText(memberCellPhone);
							} else {
								memberCellPhoneText.setText(getString(R.string.no_member_cellphone));
							}
						}
					}
				});
		addDisposable(disposable);
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setActionBarTitle(R.string.reward_exchange_title_text);
		// Arguments must be set. Missing int keys read as 0 and missing string keys as null.
		Bundle b = getArguments();
		giftId = b.getInt("reward.location.activity.gift.id");
		giftName = b.getString("reward.location.activity.name");
		imageUrl = b.getString("reward.location.activity.imgurl");
		barcode = b.getString("reward.location.barcode");
		barcodeType = b.getString("reward.location.barcode.type");
		activityId = b.getInt("reward.location.activity.id");
		noticeText.setText(getString(R.string.reward_bluetooth_notice_text));
		// The barcode is generated only when both value and type are present. The type name is
		// upper-cased to match a BarcodeFormat constant, so qr_code becomes QR_CODE. A name with
		// no matching constant makes valueOf throw IllegalArgumentException.
		if (barcode != null && barcodeType != null) {
			final BarcodeFormat barcodeFormat = BarcodeFormat.valueOf(barcodeType.toUpperCase());
			// The image is screen-wide and 200 dp high. Its bitmap arrives later in
			// onEventMainThread(GenBarCodeEvent).
			final BarcodeGenerateTask task = new BarcodeGenerateTask(AppUtils.getScreenWidth(),
					CommonHelpers.appDpToPixels(200.0F), barcodeFormat);
			task.execute(new String[] {barcode});
		}
		giftNameText.setText(giftName);
		// The stored image address carries no scheme, so https: is prefixed before loading.
		ImageLoader.with(getActivity()).load(CommonHelpers.newBuilderWithString("https:").append(imageUrl).toString(), wizardImage);
		// The launcher is built from 0 and the activityId read from the arguments. onLeaveActivity
		// is called on the current activity before the launch.
		exchangeCheckText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CoroutineUtils.onLeaveActivity(getActivity());
				FragmentActivity activity = LocationWizardRewardPointFragment.this.getActivity();
				((ActivityLauncher) CoroutineUtils.rewardPointTabRequest(0, activityId)).launch(activity);
			}
		});
	}


	@SuppressWarnings("unused")
	public void onEventMainThread(GenBarCodeEvent event){
		// A null bitmap leaves the barcode layout unchanged. Otherwise the input text and the
		// bitmap are shown and the layout becomes visible.
		if(event.mBitmap !=null) {
			barcodeTextView.setText(event.mInput);
			barcodeLayout.setVisibility(View.VISIBLE);
			barcodeImage.setBackground(null);

			Bitmap bitmap = event.mBitmap;
			@SuppressWarnings("deprecation")
			BitmapDrawable background = new BitmapDrawable(bitmap);
			barcodeImage.setBackground(background);
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(ErrorHandle errorHandle) {
		// Any ErrorHandle event hides the barcode area and shows a long toast.
		barcodeLayout.setVisibility(View.GONE);
		Toast.makeText(getActivity(), getContext().getString(R.string.brivanor_code_error), Toast.LENGTH_LONG).show();
	}



	@Override
	public void onStart() {
		super.onStart();
		// Registration spans onStart to onStop. The two onEventMainThread handlers have no direct
		// callers here, so they are reached through the dispatcher only while the fragment is
		// started.
		EventDispatcher.getDefault().register(this, false, 0);
	}

	@Override
	public void onStop() {
		EventDispatcher.getDefault().unregister(this);
		super.onStop();
	}
	@Override
	public void onResume() {
		super.onResume();
		// giftName and giftId come from the arguments read in onActivityCreated, which runs before
		// onResume.
		AnalyticsTracker.getInstance().logView(
				getString(R.string.fa_location_point_gift_barcode),
				giftName,
				String.valueOf(giftId), false);
	}
}
