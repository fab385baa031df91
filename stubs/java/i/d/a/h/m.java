// Thin stand-in for the R8-shortened name i.d.a.h.m: com.apollographql.apollo.api.OperationName (Apollo 2.5 is served).
package i.d.a.h;

public interface m extends com.apollographql.apollo.api.OperationName {
}
