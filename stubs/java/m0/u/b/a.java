// Thin stand-in for the R8-shortened name m0.u.b.a: kotlin.internal.PlatformImplementations (the Kotlin standard
// library is served); a = addSuppressed.
package m0.u.b;

public final class a {
    private a() {
    }

    public static void a(Throwable throwable, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(throwable, exception);
    }
}
