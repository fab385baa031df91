/*
 * Singleton click listener whose onClick does nothing with the click or the view.
 */
package app.login.ui

import android.view.View

/**
 * nop
 */
object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
