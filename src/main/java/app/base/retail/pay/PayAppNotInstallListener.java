/*
 * Callback for the two buttons of the missing-pay-app prompt.
 */
package app.base.retail.pay;

/**
 * The two answers of the "pay app not installed" prompt: download the app, or not now.
 */
public interface PayAppNotInstallListener {
    void onDownloadClick();

    void onNextTimeClick();
}
