// Thin stand-in for the R8-shortened name m0.k: kotlin.SafePublicationLazyImpl (the Kotlin standard library is served); it
// hands on to the served lazy of mode PUBLICATION. The served class is not public, so it cannot be named from Java.
package m0;

public final class k<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> real;

    public k(kotlin.jvm.functions.Function0<? extends T> initializer) {
        this.real = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, initializer);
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
