// Thin stand-in for the R8-shortened name m0.g: kotlin.LazyThreadSafetyMode (the Kotlin standard library is
// served); the constants keep its order (SYNCHRONIZED, PUBLICATION, NONE), real() gives the served mode.
package m0;

public enum g {
    a(kotlin.LazyThreadSafetyMode.SYNCHRONIZED),
    b(kotlin.LazyThreadSafetyMode.PUBLICATION),
    c(kotlin.LazyThreadSafetyMode.NONE);

    private final kotlin.LazyThreadSafetyMode real;

    g(kotlin.LazyThreadSafetyMode real) {
        this.real = real;
    }

    public kotlin.LazyThreadSafetyMode real() {
        return real;
    }
}
