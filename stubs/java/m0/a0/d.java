// Thin stand-in for the R8-shortened name m0.a0.d: kotlin.sequences.EmptySequence (the Kotlin standard library is
// served); a is the shared empty sequence.
package m0.a0;

import java.util.Iterator;

@SuppressWarnings("rawtypes")
public final class d implements h {
    public static final d a = new d();

    private d() {
    }

    @Override
    public Iterator iterator() {
        return kotlin.sequences.SequencesKt.emptySequence().iterator();
    }
}
