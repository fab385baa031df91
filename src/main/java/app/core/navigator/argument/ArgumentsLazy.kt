/*
 * Works like a delegated Lazy: nothing is read at creation, so argumentProducer may depend on
 * state that only has to be ready by the first read.
 */
package app.core.navigator.argument

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Reads a screen's typed arguments on first access through the static fromBundle(Bundle) of the
 * arguments class, from the bundle that argumentProducer hands over; later reads reuse the value.
 */
class ArgumentsLazy<Args : Any>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            cached?.let { return it }
            // The arguments class must declare a public static fromBundle(Bundle); invoke gets
            // null as the receiver because the method is static.
            val fromBundle = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            @Suppress("UNCHECKED_CAST")
            val args = fromBundle.invoke(null, argumentProducer()) as Args
            cached = args
            return args
        }

    /**
     * True only after a read has stored a value.
     */
    override fun isInitialized(): Boolean = cached != null
}
