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

    /** Rebuilds the toolbar menu. */
    fun refreshMenu()
}
