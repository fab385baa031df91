// Thin stand-in for the R8-shortened name i.d.a.h.c: com.apollographql.apollo.api.CustomTypeValue (Apollo 2.5 is
// served). a is the raw value; the static a..e build GraphQLBoolean, GraphQLJsonList, GraphQLJsonObject,
// GraphQLNumber and GraphQLString values.
package i.d.a.h;

import com.apollographql.apollo.api.CustomTypeValue;

import java.util.List;
import java.util.Map;

public final class c<T> {
    public final T a;
    private final CustomTypeValue<T> real;

    @SuppressWarnings("unchecked")
    private c(CustomTypeValue<? extends T> real) {
        this.real = (CustomTypeValue<T>) real;
        this.a = real.value;
    }

    /** The served value. */
    public CustomTypeValue<T> real() {
        return real;
    }

    /** Wraps a served value. */
    public static <T> c<T> of(CustomTypeValue<T> value) {
        return new c<>(value);
    }

    public static c<Boolean> a(boolean value) {
        return new c<>(new CustomTypeValue.GraphQLBoolean(value));
    }

    public static c<List<?>> b(List<?> value) {
        return new c<List<?>>(new CustomTypeValue.GraphQLJsonList(value));
    }

    @SuppressWarnings("unchecked")
    public static c<Map<String, ?>> c(Map<?, ?> value) {
        return new c<Map<String, ?>>(new CustomTypeValue.GraphQLJsonObject((Map<String, ?>) value));
    }

    public static c<Number> d(Number value) {
        return new c<>(new CustomTypeValue.GraphQLNumber(value));
    }

    public static c<String> e(String value) {
        return new c<>(new CustomTypeValue.GraphQLString(value));
    }
}
