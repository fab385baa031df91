/*
 * Keeps the application given to init in a public field, which reads null until init has run.
 */
package i.a.a.e

import android.app.Application
import app.core.base.module.cart.CartModule

/**
 * The cart module (loaded by NyApp by class name), set up with the application.
 */
class a : CartModule {
    var application: Application? = null

    override fun init(application: Application) {
        this.application = application
    }
}
