package app.login.model

import app.config.facebook.FacebookLoginInfo
import app.login.source.LoginSource

/**
 * The referee info is null when no referral applies.
 */
data class AfterLoginInfo(val status: LoginSource, val refereeInfo: FacebookLoginInfo?)
