package app.base.android.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torlanix.shop.s039996.R
import app.member.account.login.LoginState

/** The fragment the activity shows in its content frame, or null. */
fun Activity.getCurrentFragment(): Fragment? =
    (this as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.content_frame)

/** Whether a member is logged in. */
fun isLoggedIn(): Boolean = LoginState.isLoggedIn()
