// Thin stand-in for the R8-shortened name m0.r.y: kotlin.collections.EmptyList (the Kotlin standard library is
// served); a_4 is the shared empty list that emptyList() returns.
package m0.r

object y {
    @JvmField
    val a_4: List<Nothing> = emptyList()
}
