// Thin stand-in for the R8-shortened name i.d.a.h.u.f: com.apollographql.apollo.api.internal.InputFieldMarshaller
// (Apollo 2.5 is served).
package i.d.a.h.u

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.io.IOException

fun interface f {
    @Throws(IOException::class)
    fun marshal(writer: g)

    /** The served InputFieldMarshaller that writes through this one. */
    fun real(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer -> marshal(g(writer)) }

    companion object {
        /** InputFieldMarshaller.invoke. */
        operator fun invoke(block: (g) -> Unit): f = f { block(it) }
    }
}
