/*
 * Runs the work that follows a successful login or registration for one member. handleLoginType
 * notifies the shared login flow listener, resets stored Facebook error state, and sends an
 * analytics event for the login source. For official shops it also refreshes the retail store
 * location, and it then zips six member requests into FirstDownloadCombiner. Every subscription
 * goes into the caller's CompositeDisposableHelper, so disposing it cancels them.
 * fallbackFavoriteQuery keeps a failed favorites query from failing the zip, while onCallFailed
 * logs any other failure and still finishes the flow.
 */
package login.firstdownload;

import android.content.Context;

import app.util3.CommonHelpers;
import app.MemberPrefs;
import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.preferences.RetailStorePrefs;
import app.util2.AppLogger;
import app.tracking.AnalyticsTracker;

import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoRequest;
import com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoRequest;
import com.torlanix.graphql.api.FavoriteListQuery;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.shop.common.config.account.FacebookLoginInfo;
import app.config.data.FeatureModule;
import app.core.base.rx.CompositeDisposableHelper;
import app.login.manager.LoginMainManager;
import app.shop.module.login.source.LoginSource;
import app.shop.shipping.ShippingProfileType;
import app.shop.store.CustomPageStoreChecker;
import com.apollographql.apollo.api.Response;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

public class LoginSession {
	/**
	 * Used for strings, preferences, toasts and the dialog; FirstDownloadCombiner casts it to an
	 * Activity and finishes it when handing over to registration settings.
	 */
	public Context context;
	public int memberId;

	public CompositeDisposableHelper disposables;

	/**
	 * When true, FirstDownloadCombiner never hands over to the registration setting screen; it
	 * shows the coupon dialog or finishes the flow instead.
	 */
	public boolean skipFirstDownload = false;

	/**
	 * loginType must be non-null, while facebookLoginInfo may be null. Both registration sources
	 * get a listener callback and a register event. FacebookLogin, TorlaNixLogin and ThirdParty
	 * get only a login event, and any other source gets neither.
	 */
	public void handleLoginType(LoginSource loginType, FacebookLoginInfo facebookLoginInfo) {

		{
			LoginFlowListener loginFlowListener = LoginMainManager.getInstance().loginFlowListener;
			if (loginFlowListener != null) {
				loginFlowListener.onFlowStart(context);
			}
		}

		// Each delegate is written with its matching entry of FacebookLoginInfo.properties, index
		// 0 to 4 in this order. The flag becomes false, the error codes -1, and the retry count
		// and error time zero.
		if (facebookLoginInfo != null) {
			/* Reset the stored login state values */
			facebookLoginInfo.tokenExceptionFlag.setValue(facebookLoginInfo, FacebookLoginInfo.properties[0],  false);

			facebookLoginInfo.retryCount.setValue(facebookLoginInfo, FacebookLoginInfo.properties[1],  0);
			facebookLoginInfo.errorCode.setValue(facebookLoginInfo, FacebookLoginInfo.properties[2],  -1);
			facebookLoginInfo.errorSubCode.setValue(facebookLoginInfo, FacebookLoginInfo.properties[3],  -1);
			facebookLoginInfo.errorTime.setValue(facebookLoginInfo, FacebookLoginInfo.properties[4],  0L);
		}

		// Enum values are compared by their name strings, so two values match exactly when their
		// names are equal.
		if (loginType.name().equals(LoginSource.FacebookRegist.name())) {
			LoginFlowListener loginFlowListener = LoginMainManager.getInstance().loginFlowListener;
			if (loginFlowListener != null) {
				loginFlowListener.onFacebookRegist();
			}
		} else if (loginType.name().equals(LoginSource.TorlaNixRegist.name())) {
			LoginFlowListener loginFlowListener = LoginMainManager.getInstance().loginFlowListener;
			if (loginFlowListener != null) {
				loginFlowListener.onTorlaNixRegist();
			}
		}

		if (loginType.name().equals(LoginSource.FacebookRegist.name())) {
			AnalyticsTracker.getInstance().sendEventParts(context.getString(R.string.ga_data_category_register),
					context.getString(R.string.ga_data_action_register_fb),
					context.getString(R.string.ga_data_label_completed));
		} else if (loginType.name().equals(LoginSource.TorlaNixRegist.name())) {
			AnalyticsTracker.getInstance().sendEventParts(context.getString(R.string.ga_data_category_register),
					context.getString(R.string.ga_data_action_register_phone),
					context.getString(R.string.ga_data_label_completed));
		} else {
			if (loginType.name().equals(LoginSource.FacebookLogin.name())) {
				AnalyticsTracker.getInstance().sendEventParts(context.getString(R.string.ga_data_category_login),
						context.getString(R.string.ga_data_action_login_fb),
						context.getString(R.string.ga_data_label_completed));
			} else if (loginType.name().equals(LoginSource.TorlaNixLogin.name())) {
				AnalyticsTracker.getInstance().sendEventParts(context.getString(R.string.ga_data_category_login),
						context.getString(R.string.ga_data_action_login_phone),
						context.getString(R.string.ga_data_label_completed));
			} else if (loginType.name().equals(LoginSource.ThirdParty.name())) {
				AnalyticsTracker.getInstance().sendEventParts(context.getString(R.string.ga_data_category_login),
						context.getString(R.string.ga_data_action_login_thirdparty),
						context.getString(R.string.ga_data_label_completed));
			}
		}

		// With no stored location id (null or 0), the store checker resolves one; otherwise the
		// available location is requested for the stored id, and the subscriber discards the
		// result.
		if (AppConfig.instance.isOfficialShop()) {
			Integer locationId = RetailStorePrefs.BubbleHintSettingsProvider.getInstance(context).getLocationId2();
			if (locationId == null || locationId == 0) {
				CustomPageStoreChecker customPageStoreChecker = new CustomPageStoreChecker(context);
				customPageStoreChecker.check(disposables, null);
			} else {
				// A delivery address is sent only for the retail store delivery shipping type; for
				// any other type it stays null.
				String deliveryAddress = null;
				if (ShippingProfileType.from(RetailStorePrefs.BubbleHintSettingsProvider.getInstance(context).getSelectedShippingType()) == ShippingProfileType.RetailStoreDelivery) {
					deliveryAddress = RetailStorePrefs.BubbleHintSettingsProvider.getInstance(context).getDeliveryAddress();
				}
				disposables.compositeDisposable.add(CommonHelpers.applyFlowableTransform(TorlaNixApiClient.INSTANCE.apiService.arrangeAvailableLocation(AppConfig.instance.getVersionCode(),
								deliveryAddress,
								RetailStorePrefs.BubbleHintSettingsProvider.getInstance(context).getLocationId2(),
								false))
						.subscribeWith(new AvailableStoreLocationSubscriber(this)));
			}
		}

		// zip waits for all six sources, then FirstDownloadCombiner gets them in this order, on the
		// main thread, where the last of them answers; any error skips it and goes to onCallFailed.
		disposables.compositeDisposable.add(Flowable.zip(
				TorlaNixApiClient.getVipMemberData(memberId, AppConfig.instance.isEnabled(FeatureModule.LocationMember)),
				CommonHelpers.applyFlowableTransform(TorlaNixApiClient.INSTANCE.apiService.mergeMemberFavorites()),
				CommonHelpers.applyFlowableTransform(TorlaNixApiClient.query(new FavoriteListQuery(memberId)))
						.onErrorReturn(this::fallbackFavoriteQuery),
				TorlaNixApiClient.getVipMemberDisplaySettings(memberId),
				CommonHelpers.applyFlowableTransform(TorlaNixApiClient.INSTANCE.ecouponApiService
						.setMemberFirstDownloadECouponByAuto(new ECouponFirstDownloadByAutoRequest(memberId, new MemberPrefs().getGuid()))),
				CommonHelpers.applyFlowableTransform(TorlaNixApiClient.INSTANCE.apiService
						.setMemberFirstDownloadCouponByAuto(new PhpCouponFirstDownloadByAutoRequest(memberId, new MemberPrefs().getGuid()))),
				new FirstDownloadCombiner(this))
				.subscribe(EmptyConsumer.INSTANCE,
						(Consumer<Throwable>) this::onCallFailed));
	}

	/**
	 * Logs the failure under the query's class name, with "Unknown Error" when the message is
	 * null. It returns a response without data, so the zip still emits and FirstDownloadCombiner
	 * skips the favorites step.
	 */
	public Response fallbackFavoriteQuery(Throwable throwable) throws Exception{
		AppLogger.getInstance().recordApiFailure(FavoriteListQuery.class.getSimpleName(),
				throwable.getMessage() != null ? throwable.getMessage() : "Unknown Error");
		// Fall back to a response without data
		Response.Builder builder = Response.builder(new FavoriteListQuery(memberId));
		builder.data(null);
		return builder.build();
	}

	/**
	 * Receives the first error from any other zip source or from FirstDownloadCombiner itself. The
	 * flow is still finished, so the listener hears that it ended even though the post-login calls
	 * failed.
	 */
	public void onCallFailed(Throwable throwable) throws Exception {
		AppLogger appLogger = AppLogger.getInstance();
		appLogger.recordException2(new Exception("Call api failed after login successfully", throwable));
		LoginFlowListener loginFlowListener = LoginMainManager.getInstance().loginFlowListener;
		if (loginFlowListener != null) {
			loginFlowListener.onFlowFinish();
		}
	}

	/**
	 * memberId is used in every request of handleLoginType, and disposables must be ready before
	 * that method runs, because all its subscriptions are added to it.
	 */
	public LoginSession(Context context, int memberId, CompositeDisposableHelper disposables) {
		this.context = context;
		this.memberId = memberId;
		this.disposables = disposables;
	}
}
