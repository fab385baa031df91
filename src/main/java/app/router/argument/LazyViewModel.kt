/*
 * Provides a destination's NavArgs as a Lazy. Each access asks argumentProducer for the Bundle and
 * reuses the cached arguments only while the very same Bundle instance comes back. Otherwise it
 * calls the class's static fromBundle, found by reflection once and kept in NavArgsCache, and
 * caches the result with its Bundle.
 */
package app.router.argument

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Reads a destination's NavArgs from the Bundle that argumentProducer gives, on first use, by
 * the class's static fromBundle; the arguments are read again when the Bundle changes.
 */
class LazyViewModel<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle,
) : Lazy<Args> {

    private var cached: Args? = null
    private var cachedFrom: Bundle? = null

    override val value: Args
        get() {
            val arguments = argumentProducer()
            val current = cached
            // Identity is compared rather than equality, so a new Bundle with equal contents is
            // still parsed again.
            if (current != null && cachedFrom === arguments) {
                return current
            }
            val method = NavArgsCache.fromBundleMethods[navArgsClass]
                ?: navArgsClass.java.getMethod("fromBundle", *NavArgsCache.fromBundleSignature).also {
                    NavArgsCache.fromBundleMethods[navArgsClass] = it
                }
            @Suppress("UNCHECKED_CAST")
            val args = method.invoke(null, arguments) as Args
            cached = args
            cachedFrom = arguments
            return args
        }

    /**
     * Stays true after the first read, even if a later Bundle would give different arguments.
     */
    override fun isInitialized(): Boolean = cached != null
}
