/*
 * Holds only state. Callers use methodSignature to find a one-Bundle fromBundle method and store
 * it in methodMap, keyed by the arguments class.
 */
package app.core.router.args

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * The fromBundle methods of the generated navigation argument classes, looked up once per class.
 */
object NavArgsCache {
    val methodSignature: Array<Class<*>> = arrayOf(Bundle::class.java)
    val methodMap: MutableMap<KClass<*>, Method> = HashMap()
}
