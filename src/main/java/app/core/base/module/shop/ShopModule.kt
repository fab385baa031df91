/*
 * Contract that the application calls once, passing itself, to set up the shop module.
 */
package app.core.base.module.shop

import android.app.Application

/**
 * The shop module, loaded by the application by class name and set up with it once.
 */
interface ShopModule {
    fun init(application: Application)
}
