// Thin stand-in for the R8-shortened name m0.r.g: kotlin.collections.ArraysKt (the Kotlin standard library is
// served); a = asList (the list view over the array).
package m0.r;

import java.util.List;

public final class g {
    private g() {
    }

    public static <T> List<T> a(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
