/*
 * Static forwarders, callable from Java, to app-wide holders; getIApplication asserts non-null, so
 * calling it before NaviHolder.navi is set throws a NullPointerException.
 */
package com.torlanix

import android.content.Context
import android.content.res.Resources
import app.ApiClientManager
import app.AppContextHolder
import app.navi.NaviHolder
import app.navi.host.AppHost

/**
 * The application's shared objects for code without a context: its resources and context, and
 * the API client manager that holds the HTTP clients.
 */
object TorlaNixApp {
    @JvmStatic
    fun getAppResources(): Resources = AppContextHolder.getAppResources()

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.appContext

    /**
     * Returns the ApiClientManager, not an instance of this object.
     */
    @JvmStatic
    fun getInstance(): ApiClientManager = ApiClientManager.instance

    /** The application as the pages see it (NyApp sets NaviHolder.navi when it starts). */
    @JvmStatic
    fun getIApplication(): AppHost = NaviHolder.navi!!
}
