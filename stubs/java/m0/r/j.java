// Thin stand-in for the R8-shortened name m0.r.j: the Iterable that kotlin.collections.ArraysKt.asIterable
// builds over a short[] (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class j implements Iterable<Short> {
    private final Iterable<Short> real;

    public j(short[] array) {
        this.real = kotlin.collections.ArraysKt.asIterable(array);
    }

    @Override
    public Iterator<Short> iterator() {
        return real.iterator();
    }
}
