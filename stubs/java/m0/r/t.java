// Thin stand-in for the R8-shortened name m0.r.t: the kotlin.collections facades CollectionsKt / SetsKt / MapsKt
// merged by R8 (the Kotlin standard library is served); f2 = listOf(element), o = listOf(vararg),
// b3 = setOf(element), n2 = mapCapacity.
package m0.r;

import java.util.List;
import java.util.Set;

public final class t {
    private t() {
    }

    public static <T> List<T> f2(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> o(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> Set<T> b3(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    public static int n2(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
