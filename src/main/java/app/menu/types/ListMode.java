/*
 * Parses a list display mode from a string, falling back to s.
 */
package app.menu.types;

import core.util.ErrorReporter;

public enum ListMode {
    // Constants are matched by name in getListMode
    b, s, l;

    /**
     * Looks the string up through ErrorReporter.findEnumByName: "l" gives l, while null or an
     * unmatched string such as "x" gives s.
     */
    public static ListMode getListMode(String mode) {
        if (mode != null) {
            ListMode listMode = ErrorReporter.findEnumByName(mode, values());
            if (listMode != null) {
                return listMode;
            }
        }
        return ListMode.s;
    }

}
