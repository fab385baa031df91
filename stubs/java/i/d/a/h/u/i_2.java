// Thin stand-in for the R8-shortened name i.d.a.h.u.i (i_2 here):
// com.apollographql.apollo.api.internal.OperationRequestBodyComposer (Apollo 2.5 is served).
package i.d.a.h.u;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;

import i.d.a.h.l;
import i.d.a.h.r;

public final class i_2 {
    private i_2() {
    }

    /** compose. */
    public static okio.ByteString a(l<?, ?, ?> operation, boolean autoPersistQueries, boolean withQueryDocument, r scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(new l.Served<>(operation), autoPersistQueries,
                withQueryDocument, scalarTypeAdapters.real);
    }
}
