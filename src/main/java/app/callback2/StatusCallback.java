/*
 * Receives an integer status code and its accompanying message text.
 */
package app.callback2;

public interface StatusCallback {
    void onStatus(int status, String msg);
}
