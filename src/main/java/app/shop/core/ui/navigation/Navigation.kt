package app.shop.core.ui.navigation

import android.content.Context
import app.navigation.route.NavigationRoutes

/** Opens the home page (the main screen's first tab). */
fun openHomepage(context: Context) = NavigationRoutes.openHomepage(context)

/** Opens the search page. */
fun openSearch(context: Context) = NavigationRoutes.openSearch(context)

/** Opens the shopping cart, through login when the member is not logged in. */
fun openShoppingCart(context: Context) = NavigationRoutes.openShoppingCart(context)
