/*
 * Holds one shared AppComponents that sets up the promotion component.
 */
package app.core

import app.core.modules.promotion.PromotionComponentHolder

/**
 * Builds the app's shared module parts on first need.
 */
class AppComponents private constructor() {

    fun initialize() {
        // Calling initialize again keeps the existing component instead of replacing it.
        if (PromotionComponentHolder.component == null) {
            PromotionComponentHolder.component = PromotionComponentHolder()
        }
    }

    companion object {
        @JvmField
        val instance = AppComponents()
    }
}
