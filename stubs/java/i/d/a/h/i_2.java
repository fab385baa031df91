// Thin stand-in for the R8-shortened name i.d.a.h.i (i_2 here): com.apollographql.apollo.api.Input (Apollo 2.5 is
// served). a and value are the value, b and defined whether it was defined (the shortened code reads both names).
package i.d.a.h;

import com.apollographql.apollo.api.Input;

public final class i_2<V> {
    public final V a;
    public final boolean b;
    public final V value;
    public final boolean defined;

    public i_2(V value, boolean defined) {
        this.a = value;
        this.b = defined;
        this.value = value;
        this.defined = defined;
    }

    /** The served Input with the same value and flag. */
    public Input<V> real() {
        return new Input<>(a, b);
    }
}
