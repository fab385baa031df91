// Thin stand-in for the R8-shortened name m0.f: kotlin.Lazy (the Kotlin standard library is served).
package m0;

public interface f<T> extends kotlin.Lazy<T> {
}
