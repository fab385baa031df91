/*
 * init takes the application as its only input, and the interface has no teardown.
 */
package app.core.base.module.cart

import android.app.Application

/**
 * The cart module, loaded by the application by class name and set up with it once.
 */
interface CartModule {
    fun init(application: Application)
}
