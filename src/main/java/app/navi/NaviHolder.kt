/*
 * Process-wide mutable slot for the app host, null until something assigns it.
 */
package app.navi

import app.navi.host.AppHost

/**
 * Holds the app host.
 */
object NaviHolder {

    @JvmField
    var navi: AppHost? = null
}
