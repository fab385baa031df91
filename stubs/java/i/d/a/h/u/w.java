// Thin stand-in for the R8-shortened name i.d.a.h.u.w:
// com.apollographql.apollo.api.internal.SimpleOperationResponseParser (Apollo 2.5 is served).
package i.d.a.h.u;

import java.io.IOException;

import i.d.a.h.l;
import i.d.a.h.o;
import i.d.a.h.r;

public final class w {
    private w() {
    }

    /** parse. */
    public static <T> o<T> b(okio.BufferedSource source, l<?, T, ?> operation, r scalarTypeAdapters) throws IOException {
        return new o<>(com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source,
                new l.Served<>(operation), scalarTypeAdapters.real));
    }
}
