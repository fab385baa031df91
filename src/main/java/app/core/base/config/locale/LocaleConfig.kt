package app.core.base.config.locale

import android.content.Context

/**
 * The locale configuration of the app, read from the given context.
 */
class LocaleConfig(val context: Context)
