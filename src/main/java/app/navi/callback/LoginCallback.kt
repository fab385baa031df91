/*
 * All four methods are abstract, so every login screen must implement each one, even if only as an
 * empty method.
 */
package app.navi.callback

/**
 * What a third-party (Facebook) login reports back to the login screen.
 */
interface LoginCallback {
    fun onSuccess()

    fun onError()

    fun onCancel()

    /** Shown while the login is handed on to the shop's server. */
    fun showFacebookProcessing()
}
