// Thin stand-in for the R8-shortened name m0.r.m: the Iterable that kotlin.collections.ArraysKt.asIterable
// builds over a float[] (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class m implements Iterable<Float> {
    private final Iterable<Float> real;

    public m(float[] array) {
        this.real = kotlin.collections.ArraysKt.asIterable(array);
    }

    @Override
    public Iterator<Float> iterator() {
        return real.iterator();
    }
}
