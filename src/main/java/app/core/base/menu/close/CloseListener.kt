/*
 * A single-method callback with no arguments and no return value.
 */
package app.core.base.menu.close

/**
 * Told when the close item of the action bar is tapped.
 */
interface CloseListener {
    fun onClose()
}
