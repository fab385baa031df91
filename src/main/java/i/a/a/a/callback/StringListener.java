/*
 * Listener that receives a single string message through onMessage.
 */
package i.a.a.a.callback;

public interface StringListener {

    void onMessage(String message);
}
