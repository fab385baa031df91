/*
 * Stores the application passed to init in a public nullable field; the field is null before init
 * is called.
 */
package i.a.a.f

import android.app.Application
import app.core.base.module.product.ProductModule

/**
 * The product module (loaded by NyApp by class name), set up with the application.
 */
class a : ProductModule {
    var application: Application? = null

    override fun init(application: Application) {
        this.application = application
    }
}
