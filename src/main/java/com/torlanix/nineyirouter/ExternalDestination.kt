package com.torlanix.nineyirouter

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.router.DestinationArgs
import app.router.RouteHandler
import app.router.argument.LazyViewModel
import app.coupon.nav.args.ExternalDestinationArgs

/**
 * Navigate to external url
 *
 */
class ExternalDestination : RouteHandler() {

    /**
     * Arguments are resolved lazily from this handler's destination args on first getInfo() call.
     */
    private val infoLazy = LazyViewModel(ExternalDestinationArgs::class, DestinationArgs(this))

    override fun attach(context: Context) {
        val intent = Intent(getInfo().action)
        // A flags value of 0 leaves the intent's default flags untouched instead of overwriting
        // them.
        if (getInfo().flags != 0) {
            intent.flags = getInfo().flags
        }
        intent.data = Uri.parse(getInfo().dataUrl)
        context.startActivity(intent)
    }

    /**
     * Call this method when attach() to find info that carries out the operation
     */
    fun getInfo(): ExternalDestinationArgs {
        return infoLazy.value
    }
}
