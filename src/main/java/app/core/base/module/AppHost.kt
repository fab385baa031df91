/*
 * A host contract with two required getters and one optional one. getNaviModule defaults to null,
 * so hosts need not implement it, and the controller it leads to may be null as well.
 */
package app.core.base.module

/**
 * The application as host of the app's modules: it gives the deep link handler and the shopping
 * cart module.
 */
interface AppHost {
    fun getDeepLinkHandler(): DeepLinkHandler

    fun getShoppingCartModule(): app.base.module.shoppingcart.IShoppingCartModule

    /** The navigation module that web pages tell when they start a navigation; null when none is installed. */
    fun getNaviModule(): NaviModule? = null

    interface NaviModule {
        fun getNaviController(): NaviController?
    }

    interface NaviController {
        fun onNaviStart()
    }
}
