// Thin type for the R8-shortened name m0.a.k: a property reference of kotlin-stdlib (kotlin.reflect.KProperty1, served), as
// Reflection.property1 (m0.w.c.f0.b) gives it for the references of delegated properties (m0.w.c.v).
package m0.a;

@SuppressWarnings("rawtypes")
public interface k extends kotlin.reflect.KProperty1 {
}
