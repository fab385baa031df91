// Thin stand-in for the R8-shortened name m0.r.p: the Sequence that kotlin.collections.ArraysKt.asSequence
// builds over an object array (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class p<T> implements m0.a0.h<T> {
    private final kotlin.sequences.Sequence<T> real;

    public p(T[] array) {
        this.real = kotlin.collections.ArraysKt.asSequence(array);
    }

    @Override
    public Iterator<T> iterator() {
        return real.iterator();
    }
}
