// Thin stand-in for the R8-shortened name m0.l: kotlin.SynchronizedLazyImpl (the Kotlin standard library is served); it
// hands on to the served lazy of mode SYNCHRONIZED. The served class is not public, so it cannot be named from Java.
package m0;

public final class l<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> real;

    /** SynchronizedLazyImpl(initializer, lock, mask): lock null means the instance itself; mask is the default-argument bit set. */
    public l(kotlin.jvm.functions.Function0<? extends T> initializer, Object lock, int mask) {
        this.real = kotlin.LazyKt.lazy(lock, initializer);
    }

    @Override
    public T getValue() {
        return real.getValue();
    }

    @Override
    public boolean isInitialized() {
        return real.isInitialized();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
