package com.torlanix

import android.content.Context
import android.content.res.Resources
import app.ApiClientManager
import app.AppContextHolder

/**
 * The application's shared objects for code without a context: its resources and context, and
 * the API client manager that holds the HTTP clients.
 */
object TorlaNixApp {
    @JvmStatic
    fun getAppResources(): Resources = AppContextHolder.getAppResources()

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.appContext

    @JvmStatic
    fun getInstance(): ApiClientManager = ApiClientManager.instance
}
