/*
 * The companion instance is a public, settable slot that stays null until start code assigns a
 * toggle to it.
 */
package app.core.base.config

import android.app.Application

/**
 * Whether the shop's feature toggles are in force, as the application's config says at start.
 */
class FeatureToggle(val application: Application, val enabled: Boolean) {
    companion object {
        @JvmStatic
        var instance: FeatureToggle? = null
    }
}
