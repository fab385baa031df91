// Thin stand-in for the R8-shortened name i.d.a.h.u.n: com.apollographql.apollo.api.internal.ResponseFieldMapper
// (Apollo 2.5 is served). invoke, a and a_4.invoke build one from a function, as ResponseFieldMapper.invoke does.
package i.d.a.h.u

fun interface n<T> {
    fun map(reader: q): T

    companion object {
        /** The companion itself, as the shortened code names it. */
        val a_4: Companion get() = this

        operator fun <T> invoke(block: (q) -> T): n<T> = n { block(it) }

        fun <T> a(block: (q) -> T): n<T> = n { block(it) }
    }
}
