/*
 * Forwards every click to the login activity's onBackPressed, ignoring which view was clicked.
 */
package app.login.ui

import android.view.View
import com.torlanix.module.login.LoginMainActivity

/**
 * 回上一頁的小幫手
 */
class BackClickListener(val activity: LoginMainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
