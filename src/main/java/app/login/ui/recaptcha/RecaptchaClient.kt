/*
 * Keeps an activity reference that start and init set and that stop and release clear. All three
 * token calls, the Flowable one and the two suspend ones, return the same currentToken result.
 */
package app.login.ui.recaptcha

import android.app.Activity
import io.reactivex.Flowable

/**
 * Supplies the reCAPTCHA token that the login and SMS-code requests carry. Google's reCAPTCHA
 * (SafetyNet) client is not on the class path of this build, so no challenge is run: while an
 * activity is attached the token is empty, which the requests send as "no token".
 */
class RecaptchaClient {
    private var activity: Activity? = null

    fun init(activity: Activity?) {
        this.activity = activity
    }

    fun start(activity: Activity?) {
        init(activity)
    }

    fun release() {
        activity = null
    }

    fun stop() {
        release()
    }

    fun getToken(): Flowable<String> = Flowable.fromCallable { currentToken() }

    suspend fun fetchToken(): String = currentToken()

    suspend fun awaitToken(): String = currentToken()

    /**
     * Returns the same empty string on every call, with or without an activity.
     */
    private fun currentToken(): String = ""
}
