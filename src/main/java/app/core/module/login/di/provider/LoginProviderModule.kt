/*
 * Each call returns a new Facebook analytics logger; the login component makes one.
 */
package app.core.module.login.di.provider

import app.core.shared.facebook.AnalyticsLogger

/**
 * Builds the parts that the login component makes itself.
 */
class LoginProviderModule {
    fun provideFacebookComponent(): AnalyticsLogger = AnalyticsLogger()
}
