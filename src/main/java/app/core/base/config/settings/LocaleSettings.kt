/*
 * Wraps a LanguageConfig built once from the context; getLocale returns its torraRio value
 * unchanged.
 */
package app.core.base.config.settings

import android.content.Context
import app.settings.locale.LanguageConfig

/**
 * The shopper's locale settings; getLocale gives the currency prices are shown in.
 */
class LocaleSettings(context: Context) {
    private val config = LanguageConfig(context)

    fun getLocale(): String = config.torraRio
}
