/*
 * Declares two brightness calls; implementations keep whatever earlier level resetBrightness
 * restores.
 */
package app.core.modules.coupon.ui.use.offline

/**
 * Raises the screen to full brightness while a coupon code is shown, and hands it back after.
 */
interface BrightnessController {
    fun resetBrightness()
    fun maxBrightness()
}
