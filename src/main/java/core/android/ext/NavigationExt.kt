package core.android.ext

/**
 * True when screens open through the route-based navigation (newInstanceOf) instead of by fragment
 * class name. Both reach the same fragment holder screen; the route-based one is the app's default.
 */
fun isNewNavigationEnabled(): Boolean = true
