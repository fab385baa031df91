/*
 * Answers the login flow's listener calls by forwarding them to the hosting LoginMainActivity and
 * to app singletons. Member data and favourites go into the activity's stores, and login
 * identifiers go into its loginTypePrefs. Registrations go to AnalyticsTracker, and activity
 * results go to the activity's Facebook callback manager. The class keeps no state of its own
 * beyond its two references.
 */
package app.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.data.model.favorite.FavoriteItem
import app.login.manager.ProgressBarManager
import login.firstdownload.LoginFlowListener
import app.tracking.AnalyticsTracker
import app.util.ShoppingCartCounter.CartCountCallback
import app.util.ShoppingCartCounter
import com.facebook.internal.CallbackManagerImpl
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.module.login.LoginMainActivity

/**
 * 註冊登入一些放在這裡
 */
class LoginCallbacks(
    val activity: LoginMainActivity,
    val context: Context
) : LoginFlowListener {

    override fun onVipMemberLoaded(memberData: VipMemberDataRoot) {
        activity.mMemberHelper.saveMemberData(memberData)
    }

    override fun onFlowStart(context: Context) {
        activity.flowDelegate.onFlowStart(context)
    }

    override fun onFacebookRegist() {
        AnalyticsTracker.getInstance().logRegistration(activity)
    }

    override fun onTorlaNixRegist() {
        AnalyticsTracker.getInstance().logRegistration(activity)
    }

    /**
     * Stores the country code synchronously with commit under the key that
     * LoginDelegateImpl.getCountryCode reads and clearLoginData removes. onTorlaNixLogin does the
     * same for the phone number.
     */
    override fun onFacebookLogin(countryCode: String) {
        activity.loginTypePrefs.prefs.edit().putString("com.torlanix.country.code", countryCode)
            .commit()
    }

    override fun onTorlaNixLogin(cellPhone: String) {
        activity.loginTypePrefs.prefs.edit().putString("torlaNixCellPhone", cellPhone).commit()
    }

    /**
     * loginSuccess becomes true only inside the cart-count onSuccess callback, so a load that
     * never reaches onSuccess leaves it unchanged. Setting value directly requires that callback
     * to run on the main thread.
     */
    override fun onFlowFinish() {
        ShoppingCartCounter.loadShoppingCartCount(
            object : CartCountCallback {
                override fun onSuccess() {
                    activity.loginViewModel.value.loginSuccess.value = true
                }
            }
        )
    }

    override fun onFavoritesLoaded(data: List<FavoriteItem>) {
        // The !! means favoriteStore must be assigned on the activity before favourites arrive;
        // otherwise this throws NullPointerException.
        activity.favoriteStore!!.save(data)
    }

    override fun getLoginStatus(): Int {
        return activity.loginStatus
    }

    override fun onFlowCancel() {
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }

    override fun onFlowRetry() {
        // Null trackers are skipped; any tracker that exists stops tracking.
        activity.mFbComponent.fbLoginHelper.let { helper ->
            helper.accessTokenTracker?.stopTracking()
            helper.profileTracker?.stopTracking()
        }
    }

    override fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent) {
        // Only a request code equal to the Facebook SDK login request code touches the progress
        // bar; the result code then picks hide or show.
        CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode().takeIf { it == requestCode }?.run {
            if (Activity.RESULT_OK == resultCode) {
                ProgressBarManager.getInstance().hide()
            } else {
                ProgressBarManager.getInstance().show()
            }
        }
        // Runs for every request code, so the Facebook callback manager receives all results,
        // matched or not.
        activity.mFbComponent.fbLoginHelper.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun getAccountName(): String {
        return activity.mVersionName
    }

    override fun getAccessToken(): String {
        return activity.mFbComponent.accessToken
    }
}
