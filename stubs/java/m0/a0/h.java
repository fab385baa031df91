// Thin stand-in for the R8-shortened name m0.a0.h: kotlin.sequences.Sequence (the Kotlin standard library is
// served).
package m0.a0;

public interface h<T> extends kotlin.sequences.Sequence<T> {
}
