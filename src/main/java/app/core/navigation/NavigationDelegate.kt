package app.core.navigation

/**
 * The application's navigation implementation, installed in NavigationBridge at start.
 */
class NavigationDelegate
