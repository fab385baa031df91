/*
 * Clears the shared holder's flag when run, on whatever thread runs it.
 */
package app;

public class FlagResetRunnable implements Runnable {
    public final FlagHolder flagHolder;

    public FlagResetRunnable(FlagHolder flagHolder) {
        this.flagHolder = flagHolder;
    }

    public void run() {
        flagHolder.enabled = false;
    }
}
