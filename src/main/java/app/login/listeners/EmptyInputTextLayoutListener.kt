/*
 * A single shared CustomInputTextLayout action listener whose onAction does nothing, for fields
 * that need no action.
 */
package app.login.listeners

import com.torlanix.base.views.custom.CustomInputTextLayout

internal object EmptyInputTextLayoutListener : CustomInputTextLayout.OnActionListener {
  override fun onAction() {
  }
}
