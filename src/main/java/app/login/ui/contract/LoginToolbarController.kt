/*
 * Lists commands that take no arguments and return nothing, so a caller cannot learn the toolbar's
 * current state through this interface.
 */
package app.login.ui.contract

/**
 * What the login screens change on the login activity's toolbar.
 */
interface LoginToolbarController {
    fun clearToolbarLogo()

    fun showCloseIcon()

    fun enableCustomActionBar()

    fun showBackIcon()

    fun showLogo()

    fun clearNavigationIcon()

    /** Brings the toolbar menu's icons to the theme's colours. */
    fun refreshMenu()
}
