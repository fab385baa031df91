/*
 * Each init builds a new InfoModuleModule and hands it the application; this class keeps no state.
 */
package i.a.a.a

import android.app.Application
import app.core.base.module.shop.ShopModule
import app.infomodule.InfoModuleModule

/**
 * The shop module (loaded by NyApp by class name): sets up the shop's info module (articles,
 * videos, albums) with the application.
 */
class g : ShopModule {
    override fun init(application: Application) {
        InfoModuleModule().init(application)
    }
}
