// Thin stand-in for the R8-shortened name m0.p: kotlin.UnsafeLazyImpl (the Kotlin standard library is served); it
// hands on to the served lazy of mode NONE.
package m0;

public final class p<T> implements f<T> {
    private final kotlin.Lazy<T> real;

    public p(m0.w.b.a<? extends T> initializer) {
        this.real = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, initializer);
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
