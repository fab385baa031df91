/*
 * Shared mutable flag, false until set; FlagResetRunnable clears it.
 */
package app;

public class FlagHolder {
    public boolean enabled = false;
}
