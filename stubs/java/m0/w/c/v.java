// Thin class for the R8-shortened name m0.w.c.v: kotlin.jvm.internal.PropertyReference1Impl (kotlin-stdlib, served), the
// reference to a property (owner class, name, getter signature, flags) that delegated properties are described by.
package m0.w.c;

import kotlin.jvm.internal.PropertyReference1Impl;

public class v extends PropertyReference1Impl implements m0.a.k {
    public v(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
