/*
 * Adapts location-listener callbacks onto the activity's loginTypePrefs. The four event callbacks
 * each write a LoginType, and the three queries read flags or permission state back. It keeps no
 * state itself, so the last event received decides the stored login type.
 */
package app.login.ui

import login.firstdownload.LocationActionListener
import com.torlanix.module.login.LoginMainActivity

/**
 * 設定與查詢登入方式的小幫手
 */
class LoginTypeAdapter(val activity: LoginMainActivity) : LocationActionListener {
    override fun onLocationStart() {
        // Starting maps to Facebook, stopping to None, refresh to ThirdParty and error to Torlanix.
        activity.loginTypePrefs.setLoginType(LoginType.Facebook)
    }

    /**
     * Also reached from LoginDelegateImpl.clearLoginData when this adapter is the flow manager's
     * location listener.
     */
    override fun onLocationStop() {
        activity.loginTypePrefs.setLoginType(LoginType.None)
    }

    override fun isLocationReady(): Boolean {
        return activity.loginTypePrefs.isReady
    }

    override fun onLocationRefresh() {
        activity.loginTypePrefs.setLoginType(LoginType.ThirdParty)
    }

    override fun isLocationEnabled(): Boolean {
        return activity.loginTypePrefs.isEnabled
    }

    override fun hasLocationPermission(): Boolean {
        return activity.loginTypePrefs.hasPermission()
    }

    override fun onLocationError() {
        activity.loginTypePrefs.setLoginType(LoginType.Torlanix)
    }
}
