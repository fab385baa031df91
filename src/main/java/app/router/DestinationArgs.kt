/*
 * Supplies a RouteHandler's extras as a Bundle on demand, throwing IllegalStateException when they
 * are null.
 */
package app.router

import android.os.Bundle

internal class DestinationArgs(val destination: RouteHandler) :
    () -> Bundle {
    override fun invoke(): Bundle {
        return destination.extras
            ?: throw IllegalStateException("Destination $destination has null arguments")
    }
}
