// Thin stand-in for the R8-shortened name i.d.a.h.n: com.apollographql.apollo.api.Query (Apollo 2.5 is served).
package i.d.a.h;

public interface n<D extends l.a, T, V extends l.b> extends l<D, T, V> {
}
