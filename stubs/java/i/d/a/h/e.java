// Thin stand-in for the R8-shortened name i.d.a.h.e: com.apollographql.apollo.api.Error (Apollo 2.5 is served).
// a is the message, c the custom attributes.
package i.d.a.h;

import com.apollographql.apollo.api.Error;

import java.util.Map;

public final class e {
    public final String a;
    public final Map<String, Object> c;

    public e(Error real) {
        this.a = real.getMessage();
        this.c = real.getCustomAttributes();
    }
}
