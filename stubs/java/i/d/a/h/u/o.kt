// Thin stand-in for the R8-shortened name i.d.a.h.u.o: com.apollographql.apollo.api.internal.ResponseFieldMarshaller
// (Apollo 2.5 is served). invoke, a and a_4.invoke build one from a function, as ResponseFieldMarshaller.invoke does.
package i.d.a.h.u

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

fun interface o {
    fun marshal(writer: u)

    /** The served ResponseFieldMarshaller that writes through this one. */
    fun real(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> marshal(u(writer)) }

    companion object {
        /** The companion itself, as the shortened code names it. */
        val a_4: Companion get() = this

        operator fun invoke(block: (u) -> Unit): o = o { block(it) }

        fun a(block: (u) -> Unit): o = o { block(it) }
    }
}
