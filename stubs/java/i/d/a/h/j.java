// Thin stand-in for the R8-shortened name i.d.a.h.j: com.apollographql.apollo.api.InputType (Apollo 2.5 is served).
package i.d.a.h;

public interface j {
    i.d.a.h.u.f marshaller();
}
