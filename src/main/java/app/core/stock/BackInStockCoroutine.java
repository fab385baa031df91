/*
 * Process-wide holder: the static instance and its active flag, on by default, are plain fields
 * that callers read and write directly.
 */
package app.core.stock;

/**
 * The app's back-in-stock alert work for this process: one instance, created on first use, which
 * the welcome screen turns off when the shop is shown as a web view.
 */
public class BackInStockCoroutine {
    public static BackInStockCoroutine instance;

    public boolean active = true;
}
