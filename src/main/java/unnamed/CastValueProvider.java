/*
 * Returns the constructor's object cast to m0_2 on each invoke. Variants 0 and 1 behave the same,
 * any other variant throws NullPointerException, and an object of the wrong type fails only when
 * invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import m0.a.a.a.v0.c.m0_2;

public final class CastValueProvider extends Lambda<m0_2> implements Function0<m0_2> {
    public final Object value;
    public final int variant;

    public CastValueProvider(int i, Object obj) {
        super(0);
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final m0_2 invoke() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                return (m0_2) this.value;
            }
            throw null;
        }
        return (m0_2) this.value;
    }
}
