// Thin stand-in for the R8-shortened name m0.r.h: the Iterable that kotlin.collections.ArraysKt.asIterable
// builds over an object array (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class h<T> implements Iterable<T> {
    private final Iterable<T> real;

    public h(T[] array) {
        this.real = kotlin.collections.ArraysKt.asIterable(array);
    }

    @Override
    public Iterator<T> iterator() {
        return real.iterator();
    }
}
