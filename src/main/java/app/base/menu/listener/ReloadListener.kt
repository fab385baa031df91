package app.base.menu.listener

/**
 * Told when the reload item of the action bar is tapped (see
 * app.core.base.menu.reload.ReloadListener).
 */
interface ReloadListener : app.core.base.menu.reload.ReloadListener
