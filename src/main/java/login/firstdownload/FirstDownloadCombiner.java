/*
 * Combines the six results of LoginSession's zipped post-login requests. The results arrive in
 * this order: VIP member data, a String, the favorites query response, display settings, and the
 * e-coupon and PHP coupon first-download responses. It shows a login-success toast unless the VIP
 * data carries the API0001 code. It then hands the VIP data and favorites to the shared login flow
 * listener, posts the logged-in event and saves the display settings. Finally it records which
 * first-download coupons were granted and, depending on the session's skip flag and the
 * registration settings, shows a coupon dialog, finishes the flow, or launches the registration
 * setting screen and finishes the activity.
 */
package login.firstdownload;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.util3.CommonHelpers;
import app.ui.theme.CmsColor;
import app.ui.theme.RegistrationSettingsKt;
import app.brivanor.viewmodel.BrivaNorPreferences;
import app.brivanor.viewmodel.BrivaNorSettings;
import com.torlanix.shop.s039996.R;
import app.login.ui.LoginModule;
import app.prompt.CoroutineUtils;

import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoResponse;
import com.torlanix.data.model.brivanor.RegistrationSettingMember;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoResponse;
import com.torlanix.graphql.api.FavoriteListQuery;

import app.api.ApiReturnCode;
import app.data.model.favorite.FavoriteItem;
import app.login.manager.LoginMainManager;
import app.launcher.ActivityLauncher;
import com.apollographql.apollo.api.Response;

import io.reactivex.functions.Function6;

import java.util.List;

public class FirstDownloadCombiner implements Function6 {
	@Override
	public Object apply(Object t1, Object t2, @Nullable Object t3, Object t4, Object t5, Object t6) throws Exception {
		// The casts follow the source order of the zip in LoginSession. A ClassCastException
		// thrown here goes to the zip's error path, LoginSession.onCallFailed, and none of the
		// steps below run.
		VipMemberDataRoot vipMemberDataRoot = (VipMemberDataRoot) t1;
		String memberName = (String) t2;
		Response favoriteListQueryResponse = (Response) t3;
		VIPMemberDisplaySettings displaySettings = (VIPMemberDisplaySettings) t4;
		ECouponFirstDownloadByAutoResponse ecouponFirstDownloadByAutoResponse = (ECouponFirstDownloadByAutoResponse) t5;
		PhpCouponFirstDownloadByAutoResponse phpCouponFirstDownloadByAutoResponse = (PhpCouponFirstDownloadByAutoResponse) t6;

		ApiReturnCode noDataReturnCode = ApiReturnCode.API0001;
		// The toast is skipped only when the return code string equals the enum name API0001;
		// getReturnCode() must be non-null for this comparison.
		if (!vipMemberDataRoot.getReturnCode().equals(noDataReturnCode.name())) {
			Context context = owner.context;
			String toastMsg = context.getResources().getString((R.string.user_login_success));
			Toast.makeText(context.getApplicationContext(), toastMsg, Toast.LENGTH_SHORT).show();
		}

		{
			LoginFlowListener loginFlowListener = LoginMainManager.getInstance().loginFlowListener;
			if (loginFlowListener != null) {
				loginFlowListener.onVipMemberLoaded(vipMemberDataRoot);
			}
		}

		// Posted after the VIP data reaches the listener and before favorites are handled,
		// whatever the favorites result is.
		LoginModule.getInstance().getLoginDelegate().postLoggedInEvent();

		/* Check favoriteList query Response */
		if (favoriteListQueryResponse != null && favoriteListQueryResponse.getData() != null) {
			FavoriteListQuery.Data data = (FavoriteListQuery.Data) favoriteListQueryResponse.getData();
			List<FavoriteItem> favoriteItems = FavoriteItem.fromFavorite(data.getFavorite());
			if (favoriteItems != null) {
				LoginFlowListener loginFlowListener = LoginMainManager.getInstance().loginFlowListener;
				if (loginFlowListener != null) {
					loginFlowListener.onFavoritesLoaded(favoriteItems);
				}
			}
		}

		// Display settings are saved on every successful zip, whether or not coupons were granted.
		new BrivaNorPreferences().saveDisplaySettings(displaySettings);

		RegistrationSettingMember registrationSetting = BrivaNorSettings.registrationSetting;
		// True when either first-download response has non-empty data; for example, empty e-coupon
		// data and PHP coupon data with one entry gives true.
		boolean isFirstDownloadECouponOrCoupon = (ecouponFirstDownloadByAutoResponse.getData() != null && !ecouponFirstDownloadByAutoResponse.getData().isEmpty())
			|| (phpCouponFirstDownloadByAutoResponse.getData() != null && !phpCouponFirstDownloadByAutoResponse.getData().isEmpty());

		if (isFirstDownloadECouponOrCoupon) {
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(owner.context);

			// Each flag is written only for the source that granted something. commit() writes
			// synchronously, so the flag is stored before the dialog or the next screen appears.
			if (ecouponFirstDownloadByAutoResponse.getData() != null && !ecouponFirstDownloadByAutoResponse.getData().isEmpty()) {
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
				editor.commit();
			}
			if (phpCouponFirstDownloadByAutoResponse.getData() != null && !phpCouponFirstDownloadByAutoResponse.getData().isEmpty()) {
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean("com.coupon.is.firstdownload.picked", true);
				editor.commit();
			}

			// The coupon dialog is chosen when the session skips first download, settings are not
			// loaded, there is no registration setting, or the setting requires neither profile
			// variant. Otherwise the registration setting flow takes over; the branch below for
			// the no-coupon case uses the same condition.
			if (owner.skipFirstDownload || !BrivaNorSettings.isSettingLoaded || !RegistrationSettingsKt.hasRegistrationSetting(registrationSetting)
				|| !(RegistrationSettingsKt.isOptInAndRequiredProfile(registrationSetting) || RegistrationSettingsKt.isNotOptInRequiredProfile(registrationSetting))) {
				/* Show the first download coupon dialog */
				Context context = owner.context;
				String toastMsg = context.getString((R.string.login_firstdownload_coupon_success));
				String toastSubMsg = owner.context.getString((R.string.login_firstdownload_coupon_see));

				LayoutInflater inflater = LayoutInflater.from(context);
				View dialogView = inflater.inflate(R.layout.login_first_download_coupon_collect_dialog, null);
				TextView msgText = (TextView) dialogView.findViewById(R.id.coupon_collect_msg);
				TextView subMsgText = (TextView) dialogView.findViewById(R.id.coupon_collect_sub_msg);
				TextView okBtn = (TextView) dialogView.findViewById(R.id.coupon_collect_positive_btn);
				msgText.setText(toastMsg);
				subMsgText.setText(toastSubMsg);
				CmsColor.getInstance().applyButtonColor(okBtn);
				// The flow is finished only from this listener, after OK is pressed, not when the
				// dialog is shown.
				final View.OnClickListener couponCollectClickListener = new CouponCollectClickListener(this);

				// With setCancelable(false), back or outside taps cannot close the dialog, so OK
				// is the only path that dismisses it and finishes the flow.
				final AlertDialog mFirstDownloadPromoteDialog = new AlertDialog.Builder(context)
					.setView(dialogView)
					.setCancelable(false)
					.show();
				okBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mFirstDownloadPromoteDialog.dismiss();
						couponCollectClickListener.onClick(v);
					}
				});

				// The dialog is fixed at 280dp wide, converted to pixels for the device density.
				// getWindow() is used after show(), once the dialog window exists.
				int dialogWidth = CommonHelpers.appDpToPixels(280F);
				mFirstDownloadPromoteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				mFirstDownloadPromoteDialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
			} else {
				/* Hand over to the registration setting flow and close this screen */
				Context context = owner.context;
				String toastMsg = context.getString(R.string.login_registration_setting_flow_firstdownload_coupon_success);
				Toast.makeText(context.getApplicationContext(), toastMsg, Toast.LENGTH_SHORT).show();
				((ActivityLauncher) CoroutineUtils.brivanorSettingRequest()).launch(owner.context);
				Activity activity = (Activity) owner.context;
				if (activity != null) {
					activity.finish();
				}
			}
		} else {
			// No coupon was granted. The same condition chooses between finishing the flow with a
			// success toast and handing over to registration settings; unlike the coupon case, the
			// hand-over shows no toast.
			if (owner.skipFirstDownload || !BrivaNorSettings.isSettingLoaded || !RegistrationSettingsKt.hasRegistrationSetting(registrationSetting)
				|| !(RegistrationSettingsKt.isOptInAndRequiredProfile(registrationSetting) || RegistrationSettingsKt.isNotOptInRequiredProfile(registrationSetting))) {
				/* Finish the flow and show the login success toast */
				LoginFlowListener loginFlowListener = LoginMainManager.getInstance().loginFlowListener;
				if (loginFlowListener != null) {
					loginFlowListener.onFlowFinish();
				}
				Context context = owner.context;
				Toast.makeText(context, context.getString(R.string.user_login_success), Toast.LENGTH_LONG).show();
			} else {
				/* Hand over to the registration setting flow and close this screen */
				((ActivityLauncher) CoroutineUtils.brivanorSettingRequest()).launch(owner.context);
				Activity activity = (Activity) owner.context;
				if (activity != null) {
					activity.finish();
				}
			}
		}
		// The emitted value carries no data; EmptyConsumer in LoginSession discards it.
		return new Object();
	}
	/**
	 * Supplies the context, the skip flag and the activity to finish; CouponCollectClickListener
	 * reaches the session through this field.
	 */
	public final LoginSession owner;

	public FirstDownloadCombiner(LoginSession owner) {
		this.owner = owner;
	}
}
