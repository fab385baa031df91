package app.navi.cart

/** Told when the shopping cart has been loaded (app.base.module.shoppingcart.IShoppingCartListener). */
typealias ShoppingCartCallback = app.base.module.shoppingcart.IShoppingCartListener
