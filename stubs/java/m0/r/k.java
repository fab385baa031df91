// Thin stand-in for the R8-shortened name m0.r.k: the Iterable that kotlin.collections.ArraysKt.asIterable
// builds over a int[] (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class k implements Iterable<Integer> {
    private final Iterable<Integer> real;

    public k(int[] array) {
        this.real = kotlin.collections.ArraysKt.asIterable(array);
    }

    @Override
    public Iterator<Integer> iterator() {
        return real.iterator();
    }
}
