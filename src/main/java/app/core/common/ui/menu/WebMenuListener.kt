/*
 * WebMenuHelper calls these when reload or close is tapped; home needs no callback.
 */
package app.core.common.ui.menu

/**
 * Actions of the web screen's toolbar menu.
 */
interface WebMenuListener {
    fun onReload()
    fun onClose()
}
