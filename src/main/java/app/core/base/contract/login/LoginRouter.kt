/*
 * handleIntent accepts a null activity, so each implementation decides what to do without one.
 */
package app.core.base.contract.login

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Where the login activity goes once the login is done.
 */
interface LoginRouter {
    fun refresh(context: Context)

    fun handleIntent(activity: FragmentActivity?)
}
