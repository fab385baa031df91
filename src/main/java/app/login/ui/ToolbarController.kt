package app.login.ui

import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.ui.theme.createIconStateDrawable
import app.login.ui.contract.LoginToolbarController
import com.torlanix.module.login.LoginMainActivity

/**
 * 操作 Toolbar 的小幫手
 */
class ToolbarController(val activity: LoginMainActivity) : LoginToolbarController {
    /**
     * 清除 Toolbar Logo
     */
    override fun clearToolbarLogo() {
        activity.toolbar?.logo = null
    }

    /**
     * 顯示 Close Icon
     */
    override fun showCloseIcon() {
        // Close and back icons share setNavigationIcon, so both get the theme's sub colour.
        setNavigationIcon(R.string.icon_common_close)
    }

    /**
     * 啟用 Custom ActionBar
     */
    override fun enableCustomActionBar() {
        // Throws if the activity has no support action bar.
        activity.supportActionBar!!.setDisplayShowCustomEnabled(true)
    }

    /**
     * 顯示上一頁 Icon
     */
    override fun showBackIcon() {
        setNavigationIcon(R.string.icon_common_back)
    }

    /**
     * 顯示 Logo
     */
    override fun showLogo() {
        // Uses the activity's logoRes; toolbar calls are skipped when the toolbar is null.
        activity.toolbar?.logo = activity.resources.getDrawable(activity.logoRes)
    }

    /**
     * 清除導覽 Icon
     */
    override fun clearNavigationIcon() {
        activity.toolbar?.navigationIcon = null
    }

    /** Tints the menu icons with the theme's sub colour, as the navigation icon (called while the menu is built). */
    override fun refreshMenu() {
        val menu = activity.toolbar?.menu ?: return
        val color = CmsColor.getInstance().getThemeColor(ThemeKey.getDefault(), R.color.default_sub_theme_color)
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.mutate()?.setTint(color)
        }
    }

    /**
     * 設置導覽 Icon
     *
     * @param resId 資源ID
     */
    fun setNavigationIcon(resId: Int) {
        // Unlike the other calls this asserts the toolbar is set and throws otherwise.
        activity.toolbar!!.navigationIcon =
            createIconStateDrawable(
                activity,
                iconRes = resId,
                iconColor = CmsColor.getInstance().getThemeColor(ThemeKey.getDefault(), R.color.default_sub_theme_color)
            )
    }
}
