// Thin stand-in for the R8-shortened name m0.r.o: the Iterable that kotlin.collections.ArraysKt.asIterable
// builds over a boolean[] (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class o implements Iterable<Boolean> {
    private final Iterable<Boolean> real;

    public o(boolean[] array) {
        this.real = kotlin.collections.ArraysKt.asIterable(array);
    }

    @Override
    public Iterator<Boolean> iterator() {
        return real.iterator();
    }
}
