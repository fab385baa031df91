package app.core.base.config.locale

import app.config.AppConfig
import app.settings.locale.LanguageConfig

/**
 * The languages the shopper may switch the app to, by language key (as "zh-TW"), each with its
 * entries from the app's language map ("display" is the name shown); only the shop's available
 * languages, in the map's order.
 */
fun LanguageConfig.getAvailableSwitchLanguages(): Map<String, Map<String, String>> =
    AppConfig.languageMapLazy.value.filterKeys { it in availableLangs }
