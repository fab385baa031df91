// Thin class for the R8-shortened name m0.w.c.s: kotlin.jvm.internal.Lambda (kotlin-stdlib, served), the base of compiled
// Kotlin lambdas; the constructor takes the arity.
package m0.w.c;

import kotlin.jvm.internal.Lambda;

public abstract class s extends Lambda<Object> {
    public s(int arity) {
        super(arity);
    }
}
