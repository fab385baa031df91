/*
 * Input listener whose callback intentionally does nothing when input changes.
 */
package login.password.presenter

import com.torlanix.base.views.custom.CustomInputTextLayout

internal object NoOpInputListener : CustomInputTextLayout.InputListener {
    override fun onInput() {
        // no op
    }
}
