// Thin class for the R8-shortened name m0.b0.m: kotlin.text.StringsKt (kotlin-stdlib, served), members as called:
// b(text, other, ignoreCase) = contains(other, ignoreCase) (PayReadyActivity looks for a query parameter);
// o(text, prefix, startIndex, ignoreCase, mask) = startsWith$default(prefix, startIndex, ignoreCase).
package m0.b0;

import kotlin.text.StringsKt;

public final class m {
    private m() {
    }

    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean o(String text, String prefix, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }
}
