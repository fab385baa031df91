/*
 * One method with no arguments; the tap's source is not passed along.
 */
package app.core.base.menu.reload

/**
 * Told when the reload item of the action bar is tapped.
 */
interface ReloadListener {
    fun onReload()
}
