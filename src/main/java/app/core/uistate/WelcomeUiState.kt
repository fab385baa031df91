/*
 * Two check results plus ready, computed once at construction: ready is true only when both checks
 * are false.
 */
package app.core.uistate

/**
 * The result of the welcome screen's device checks: ready when the device is neither rooted nor
 * in USB debugging mode.
 */
class WelcomeUiState(
    @JvmField val rooted: Boolean,
    @JvmField val usbDebugging: Boolean,
) {
    @JvmField
    val ready: Boolean = !rooted && !usbDebugging
}
