/*
 * Stores the locale config at start and installs a shared PriceFormatHelper built on that config's
 * context.
 */
package app.core.base.util.locale

import app.core.base.config.locale.LocaleConfig
import app.settings.locale.LanguageConfig
import price.format.PriceFormatHelper

/**
 * Keeps the locale configuration that the application sets up at start, and sets up the price
 * formatter (PriceFormatHelper) on the language settings of that context.
 */
object LocaleManager {
    @JvmStatic
    var config: LocaleConfig? = null
        private set

    @JvmStatic
    fun init(config: LocaleConfig) {
        // Calling init again replaces both the stored config and the shared price formatter.
        this.config = config
        PriceFormatHelper.instance = PriceFormatHelper(LanguageConfig(config.context))
    }
}
