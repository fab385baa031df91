/*
 * Toggles the activity's loadingView between VISIBLE and GONE. The view must exist before either
 * call, since !! throws on null.
 */
package app.login.ui

import android.view.View
import app.login.ui.contract.ProgressView
import com.torlanix.module.login.LoginMainActivity

class ProgressViewAdapter(val activity: LoginMainActivity) : ProgressView {
    override fun showProgress() {
        activity.loadingView!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        activity.loadingView!!.visibility = View.GONE
    }
}
