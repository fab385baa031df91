/*
 * Callback that receives a single string result through onResult.
 */
package i.a.a.a.callback;

public interface StringCallback {

    void onResult(String value);
}
