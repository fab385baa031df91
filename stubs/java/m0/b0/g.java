// Thin class for the R8-shortened name m0.b0.g: kotlin.text.Regex (kotlin-stdlib, served). Constructor (pattern),
// d(input) = matches(input).
package m0.b0;

import kotlin.text.Regex;

public final class g {
    private final Regex real;

    public g(String pattern) {
        this.real = new Regex(pattern);
    }

    public boolean d(CharSequence input) {
        return real.matches(input);
    }
}
