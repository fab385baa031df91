/*
 * A single callback that pages implement so callers can hide their floating toolbox.
 */
package app.common.toolbox

/**
 * A page that can hide its floating toolbox.
 */
interface CustomPageListener {
    fun hideFloatingToolbox()
}
