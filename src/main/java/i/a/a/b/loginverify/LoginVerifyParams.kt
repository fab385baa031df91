/*
 * Read-only pair of access token and verify type for the verify presenter.
 */
package i.a.a.b.loginverify

import app.login.checksum.LoginPage

class LoginVerifyParams (
    val mAccessToken: String,
    val verifyType: LoginPage.VerifyType
)
