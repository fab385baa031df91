/*
 * Contract that the application calls once, passing itself, to set up the product module.
 */
package app.core.base.module.product

import android.app.Application

/**
 * The product module, loaded by the application by class name and set up with it once.
 */
interface ProductModule {
    fun init(application: Application)
}
