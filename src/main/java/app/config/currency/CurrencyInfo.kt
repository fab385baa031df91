package app.config.currency

/** The currency entry of the app settings; the same type as app.config.data.CurrencyInfo. */
typealias CurrencyInfo = app.config.data.CurrencyInfo
