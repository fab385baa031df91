/*
 * Chooses how the web view handles a URL. resolve normalizes the URL through ErrorReporter, then
 * takes the first matching branch. Allowed URLs are routed by their err query parameter and then
 * their path. Other URLs are matched by name against the payment providers configured in
 * AppConfig, plus one fixed login prefix. Branches are tried top to bottom, so their order decides
 * which handler wins when several would match, and the fallback lambda runs only when no handler
 * was picked.
 */
package app.shoppingcart.deeplink

import android.net.Uri
import app.AppContextHolder
import app.config.AppConfig
import app.menu.types.PaymentType
import app.preferences.PreviewPagePrefs
import app.shoppingcart.callback.OrderFailureHandler
import app.shoppingcart.callback.PaymentWaitingHandler
import i.a.a.a.callback.WebEventListener
import app.util2.UrlUtils
import app.web.bridge.UrlHandler
import app.webview.handler.DefaultUrlHandler
import app.webview.handler.HomeRefHandler
import app.webview.handler.JkoPayHandler
import app.webview.handler.LinePayHandler
import app.webview.handler.PayMeHandler
import app.webview.handler.PxPayHandler
import app.webview.handler.SafeWebViewLoadHandler
import app.webview.handler.ViewIntentHandler
import base.util.ErrorReporter

/**
 * Picks the [UrlHandler] for a URL loaded in the web view.
 *
 * Allowed URLs are matched on their error query parameters and path; other URLs are
 * matched against the configured payment providers. When nothing matches, [fallback]
 * supplies the handler.
 */
class DeepLinkRouter {

    fun resolve(
        listener: WebEventListener?,
        rawUrl: String,
        fallback: () -> UrlHandler?
    ): UrlHandler? {
        val url = ErrorReporter.normalizeUrl(rawUrl)

        val action: UrlHandler? = when {
            UrlUtils.isAllowedUrl(url) -> {
                val uri = Uri.parse(url)
                val query = uri.query ?: ""
                // Read from the err parameter, so a query holding only errMsg passes the check
                // below but leaves this null, and routing then falls to the path.
                val errMsg = uri.getQueryParameter("err")
                if (!query.startsWith("err=") && !query.contains("errMsg", ignoreCase = true)) {
                    // Allowed URLs without error markers never reach the payment checks; they get
                    // a home handler when ref=home appears anywhere in the URL, otherwise the
                    // fallback.
                    if (url.contains("ref=home", ignoreCase = true)) HomeRefHandler() else null
                } else {
                    val sub: UrlHandler? = when {
                        errMsg != null && errMsg.contains("NoSpace", ignoreCase = true) ->
                            PointsPayClickListener(listener)

                        errMsg != null && errMsg.contains("LinePaymentConfirmFailure", ignoreCase = true) ->
                            LinePayFailureHandler()

                        else -> null
                    }
                    val path = uri.path
                    when {
                        // Error handlers chosen above win over any path match.
                        sub != null -> sub
                        // Without a path no handler is chosen here and the fallback applies.
                        path == null -> null
                        // Cart paths check the official-shop locationId case before the preview
                        // setting, which is read only when that first case fails.
                        path.contains("ShoppingCart/Index", ignoreCase = true) -> when {
                            query.contains("locationId", ignoreCase = true) && AppConfig.instance.isOfficialShop() ->
                                DebouncedClickListener(listener)

                            PreviewPagePrefs.getInstance(AppContextHolder.appContext).isPreviewPageEnable &&
                                query.contains("CartPreview", ignoreCase = true) ->
                                SkuButtonClickListener(listener)

                            else -> CartRedirectHandler(listener)
                        }

                        // Order-list paths always yield a handler: an unmatched error gives
                        // DefaultUrlHandler, so the fallback is not used.
                        path.contains("TradesOrder/TradesOrderList", ignoreCase = true) ->
                            when {
                                errMsg?.contains("OrderFailure", ignoreCase = true) == true ->
                                    OrderFailureHandler()

                                errMsg?.contains("PaymentWaitingToPay", ignoreCase = true) == true ->
                                    PaymentWaitingHandler()

                                else -> null
                            } ?: DefaultUrlHandler()

                        else -> DefaultUrlHandler()
                    }
                }
            }

            // Each provider is looked up by type in AppConfig and matched by its name; LinePay
            // must start the URL, while the others may appear anywhere in it. The first match
            // wins, so a URL containing two provider names goes to the earlier branch.
            AppConfig.instance.findByName(PaymentType.LinePay)
                ?.takeIf { url.startsWith(it.name, ignoreCase = true) } != null -> LinePayHandler()

            AppConfig.instance.findByName(PaymentType.JKOPay)
                ?.takeIf { url.contains(it.name, ignoreCase = true) } != null -> JkoPayHandler()

            AppConfig.instance.findByName(PaymentType.ICashPay)
                ?.takeIf { url.contains(it.name, ignoreCase = true) } != null -> ViewIntentHandler()

            AppConfig.instance.findByName(PaymentType.PXPay)
                ?.takeIf { url.contains(it.name, ignoreCase = true) } != null -> PxPayHandler()

            url.startsWith("https://access.line.me/", ignoreCase = true) -> SafeWebViewLoadHandler()

            AppConfig.instance.findByName(PaymentType.PayMe)
                ?.takeIf { url.contains(it.name, ignoreCase = true) } != null -> PayMeHandler()

            else -> null
        }
        // The fallback may itself return null, which resolve passes on.
        return action ?: fallback()
    }
}
