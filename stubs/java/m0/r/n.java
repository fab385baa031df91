// Thin stand-in for the R8-shortened name m0.r.n: the Iterable that kotlin.collections.ArraysKt.asIterable
// builds over a double[] (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class n implements Iterable<Double> {
    private final Iterable<Double> real;

    public n(double[] array) {
        this.real = kotlin.collections.ArraysKt.asIterable(array);
    }

    @Override
    public Iterator<Double> iterator() {
        return real.iterator();
    }
}
