// Thin stand-in for the R8-shortened name i.d.a.h.o: com.apollographql.apollo.api.Response (Apollo 2.5 is served).
// b is the data, c the errors (null when there are none), b() Response.hasErrors(); o.a = Response.Builder.
package i.d.a.h;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;

import java.util.ArrayList;
import java.util.List;

public final class o<T> {
    public final T b;
    public final List<e> c;
    private final Response<T> real;

    public o(Response<T> real) {
        this.real = real;
        this.b = real.getData();
        List<Error> errors = real.getErrors();
        if (errors == null) {
            this.c = null;
        } else {
            this.c = new ArrayList<>();
            for (Error error : errors) {
                c.add(new e(error));
            }
        }
    }

    public boolean b() {
        return real.hasErrors();
    }

    /** Response.Builder: field a is the data, a() builds the response (for a short operation). */
    public static final class a<T> {
        private final Response.Builder<T> builder;
        public T a;

        @SuppressWarnings({"unchecked", "rawtypes"})
        public a(l operation) {
            builder = Response.builder(new l.Served(operation));
        }

        public o<T> a() {
            return new o<>(builder.data(a).build());
        }
    }
}
