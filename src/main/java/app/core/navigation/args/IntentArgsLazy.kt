/*
 * Implements Lazy so an activity can delegate its args property to it; the first read calls
 * extrasProducer and fromBundle, and later reads return the cached value.
 */
package app.core.navigation.args

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * An activity's typed route arguments, parsed once from the intent extras that extrasProducer
 * returns, through the static fromBundle(Bundle) of the arguments class.
 */
class IntentArgsLazy<Args : Any>(
    private val argsClass: KClass<Args>,
    private val extrasProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            cached?.let { return it }
            // getMethod finds only a public fromBundle(Bundle), and invoke gets null as the
            // receiver because the method is static; a missing method throws NoSuchMethodException
            // on the first read.
            @Suppress("UNCHECKED_CAST")
            val args = argsClass.java.getMethod("fromBundle", Bundle::class.java)
                .invoke(null, extrasProducer()) as Args
            cached = args
            return args
        }

    override fun isInitialized(): Boolean = cached != null
}
