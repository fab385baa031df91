/*
 * Lets all LazyViewModel instances share the fromBundle lookup: the parameter types to search for,
 * and a map from each NavArgs class to the method found.
 */
package app.router.argument

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * The fromBundle factories of the NavArgs classes, looked up once by reflection.
 */
object NavArgsCache {
    @JvmField
    val fromBundleSignature = arrayOf<Class<*>>(Bundle::class.java)

    @JvmField
    val fromBundleMethods = HashMap<KClass<out NavArgs>, Method>()
}
