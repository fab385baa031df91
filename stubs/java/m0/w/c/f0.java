// Thin class for the R8-shortened name m0.w.c.f0: kotlin.jvm.internal.Reflection (kotlin-stdlib, served).
// a = getOrCreateKotlinClass, b = property1.
package m0.w.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class f0 {
    private f0() {
    }

    public static KClass a(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static m0.a.k b(v reference) {
        // Without kotlin-reflect, Reflection.property1 hands back the reference itself.
        return (m0.a.k) Reflection.property1(reference);
    }
}
