// Thin stand-in for the R8-shortened name i.d.a.h.b: com.apollographql.apollo.api.CustomTypeAdapter (Apollo 2.5 is
// served). a is decode; real() gives the served adapter that a client registers.
package i.d.a.h;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

public interface b<T> {
    T a(c<?> value);

    c<?> encode(T value);

    default CustomTypeAdapter<T> real() {
        b<T> self = this;
        return new CustomTypeAdapter<T>() {
            @Override
            public T decode(CustomTypeValue<?> value) {
                return self.a(c.of(value));
            }

            @Override
            public CustomTypeValue<?> encode(T value) {
                return self.encode(value).real();
            }
        };
    }
}
