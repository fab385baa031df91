// Thin stand-in for the R8-shortened name m0.w.b.l: kotlin.jvm.functions.Function1 (the Kotlin standard library
// is served).
package m0.w.b;

public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
