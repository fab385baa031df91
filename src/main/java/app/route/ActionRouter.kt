package app.route

/**
 * A navigation target built from a value of type T (for example a promotion engine id).
 */
interface ActionRouter<T>
