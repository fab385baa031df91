// Thin stand-in for the R8-shortened name i.d.a.h.k: com.apollographql.apollo.api.Mutation (Apollo 2.5 is served).
package i.d.a.h;

public interface k<D extends l.a, T, V extends l.b> extends l<D, T, V> {
}
