/*
 * Lets a payment supply a handler for a redirect URL, or null.
 */
package app.payment

import app.web.bridge.UrlHandler

interface RedirectHandler {
    fun createRedirectHandler(url: String): UrlHandler?
}
