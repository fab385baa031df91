// Thin class for the R8-shortened name m0.o: kotlin.Unit (the Kotlin standard library is served); its one field a is
// the served Unit.INSTANCE.
package m0;

public final class o {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o() {
    }
}
