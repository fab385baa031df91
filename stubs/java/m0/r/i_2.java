// Thin stand-in for the R8-shortened name m0.r.i_2: the Iterable that kotlin.collections.ArraysKt.asIterable
// builds over a byte[] (the Kotlin standard library is served); it hands on to the served one.
package m0.r;

import java.util.Iterator;

public final class i_2 implements Iterable<Byte> {
    private final Iterable<Byte> real;

    public i_2(byte[] array) {
        this.real = kotlin.collections.ArraysKt.asIterable(array);
    }

    @Override
    public Iterator<Byte> iterator() {
        return real.iterator();
    }
}
