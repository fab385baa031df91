/*
 * Route handler that resolves a Firebase Dynamic Link given in its arguments and forwards the
 * result. On success, and only when the context is an Activity, the resolved link is dispatched
 * through NyRouter if it maps to a known route. Otherwise it goes to an external destination when
 * its path matches a ref pattern. Failed lookups and missing links end with no action.
 */
package com.torlanix.base.utils.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.router.NyRouter
import app.router.RouteHandler
import app.router.argument.LazyViewModel
import app.coupon.nav.args.FDLDestinationArgs
import app.coupon.nav.args.AppRoutes
import app.config.AppConfig
import app.util2.AppLogger
import java.net.URI
import java.util.regex.Pattern

internal class FDLDestination : RouteHandler() {

    private val argsLazy = LazyViewModel(FDLDestinationArgs::class) {
        // Reading argsLazy.value without extras throws, so attach needs a handler created with
        // arguments.
        extras ?: throw IllegalStateException("Destination $this has null arguments")
    }

    override fun attach(context: Context) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(argsLazy.value.fdl))
            .addOnSuccessListener { data: PendingDynamicLinkData? ->
                val dynamicLink = data?.link
                if (dynamicLink != null) {
                    val link = dynamicLink.toString()

                    if (context is Activity) {
                        val router = NyRouter.resolve(link)
                        if (router != null && !router.isUnknown()) {
                            router.dispatch(context = context, listener = null)
                        } else {
                            var fdlUri: URI? = null
                            try {
                                fdlUri = URI.create(link)
                            } catch (e: IllegalArgumentException) {
                                // handled by fdlUri == null
                            } catch (e: Exception) {
                                // A malformed link gives IllegalArgumentException and just skips
                                // routing; any other exception is rethrown when isCmsEnabled and
                                // only recorded otherwise.
                                if (AppConfig.instance.isCmsEnabled) {
                                    throw e
                                } else {
                                    AppLogger.getInstance().recordException(e)
                                }
                            }

                            val isRestExternalDestination =
                                fdlUri != null && fdlUri.path != null && Pattern.compile("/[Rr][Ee][Ff]/\\d+(/|/\\S*|)").matcher(fdlUri.path).matches()
                            if (isRestExternalDestination) {
                                AppRoutes.routeExternalDestination(link, action = Intent.ACTION_VIEW)
                            }
                        }
                    }
                }
            }
            .addOnFailureListener { }
    }
}
