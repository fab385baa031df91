package com.torlanix.flags

/**
 * Settings of the cookies the pay pages set.
 */
object AppConfigFlags {
    /** The address the trace cookie is set for: the shop's web server. */
    @JvmStatic
    fun getTraceFlag(): String = app.urls.AppConfigFlags.getMainDomain()
}
