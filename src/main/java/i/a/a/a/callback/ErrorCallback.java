/*
 * Callback with one no-argument method that signals an error happened.
 */
package i.a.a.a.callback;

public interface ErrorCallback {

    void onError();

}
