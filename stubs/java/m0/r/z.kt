// Thin stand-in for the R8-shortened name m0.r.z: kotlin.collections.EmptyMap (the Kotlin standard library is
// served); a is the shared empty map that emptyMap() returns.
package m0.r

object z {
    @JvmField
    val a: Map<String, Nothing> = emptyMap()
}
