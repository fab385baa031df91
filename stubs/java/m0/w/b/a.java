// Thin stand-in for the R8-shortened name m0.w.b.a: kotlin.jvm.functions.Function0 (the Kotlin standard library
// is served).
package m0.w.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
