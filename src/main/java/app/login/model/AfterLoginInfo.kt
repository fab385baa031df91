/*
 * Holds the login source together with optional referee info once login is done.
 */
package app.login.model

import app.shop.common.config.account.FacebookLoginInfo
import app.shop.module.login.source.LoginSource

data class AfterLoginInfo(val status: LoginSource, val refereeInfo: FacebookLoginInfo?)
