/*
 * One boxed flag, set to false, that switches debug-only steps off.
 */
package app;

/** Whether this is a debug build; release builds leave debug-only steps out. */
public final class DebugFlag {
    public static final Boolean ENABLED = Boolean.FALSE;

    private DebugFlag() {
    }
}
