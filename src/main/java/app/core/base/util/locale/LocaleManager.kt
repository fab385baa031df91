package app.core.base.util.locale

import app.core.base.config.locale.LocaleConfig

/**
 * Keeps the locale configuration that the application sets up at start.
 */
object LocaleManager {
    @JvmStatic
    var config: LocaleConfig? = null
        private set

    @JvmStatic
    fun init(config: LocaleConfig) {
        this.config = config
    }
}
