/*
 * Joins a list's items, one per line, using each item's string form; a null or empty list gives an
 * empty string.
 */
package base.util.text.format;

import java.util.List;

/**
 * Text of the installment bank list.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * The bank names, one per line.
     */
    public static String formatBankList(List<?> banks) {
        StringBuilder text = new StringBuilder();
        if (banks != null) {
            for (Object bank : banks) {
                // The newline goes before each item but the first, so [A, B] gives "A\nB" with no
                // newline at the end.
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(bank);
            }
        }
        return text.toString();
    }
}
