// Thin stand-in for the R8-shortened name i.d.a.h.r: com.apollographql.apollo.api.ScalarTypeAdapters (Apollo 2.5 is
// served); it hands on to the real adapters.
package i.d.a.h;

import com.apollographql.apollo.api.ScalarTypeAdapters;

public final class r {
    /** ScalarTypeAdapters.DEFAULT. */
    public static final r c_3 = new r(ScalarTypeAdapters.DEFAULT);

    public final ScalarTypeAdapters real;

    public r(ScalarTypeAdapters real) {
        this.real = real;
    }
}
