/*
 * Callback with one no-argument method that signals success.
 */
package i.a.a.a.callback;

public interface SuccessCallback {
    void onSuccess();

}
