/*
 * Bundles a language configuration and an app configuration into one object.
 */
package app.gcm

import app.config.AppConfig
import app.settings.locale.LanguageConfig

class ConfigHolder(val localeConfig: LanguageConfig, val config: AppConfig)
