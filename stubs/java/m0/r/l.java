// Thin stand-in for the R8-shortened name m0.r.l: the Iterable that kotlin.collections.ArraysKt.asIterable
// builds over a long[] (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class l implements Iterable<Long> {
    private final Iterable<Long> real;

    public l(long[] array) {
        this.real = kotlin.collections.ArraysKt.asIterable(array);
    }

    @Override
    public Iterator<Long> iterator() {
        return real.iterator();
    }
}
