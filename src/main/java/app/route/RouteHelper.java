package app.route;

import app.navigation.route.NavigationRoutes;

/**
 * The routes of NavigationRoutes (login, info module detail) under the name CoroutineUtils uses.
 */
public class RouteHelper extends NavigationRoutes {
}
