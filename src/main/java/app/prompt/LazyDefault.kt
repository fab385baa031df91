package app.prompt

/**
 * A lazy value with the default (synchronized) initialization, as `lazy { }` gives.
 */
fun <T> lazyDefault(initializer: () -> T): Lazy<T> = lazy(initializer)
