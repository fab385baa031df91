// Thin stand-in for the R8-shortened name i.d.a.h.u.l: com.apollographql.apollo.api.internal.QueryDocumentMinifier
// (Apollo 2.5 is served).
package i.d.a.h.u;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

public final class l {
    private l() {
    }

    /** minify. */
    public static String a(String document) {
        return QueryDocumentMinifier.minify(document);
    }
}
