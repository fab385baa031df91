package app.navi.cart

/** The shopping cart's data manager (app.core.base.data.cart.IShoppingCartDataManager). */
typealias IShoppingCartDataManager = app.core.base.data.cart.IShoppingCartDataManager
