// Thin class for the R8-shortened name m0.w.c.s: kotlin.jvm.internal.Lambda (kotlin-stdlib, served), the base of compiled
// Kotlin lambdas; the constructor takes the arity. Raw, like the raw m0.w.b.a / m0.w.b.l its subclasses implement.
package m0.w.c;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class s extends Lambda {
    public s(int arity) {
        super(arity);
    }
}
