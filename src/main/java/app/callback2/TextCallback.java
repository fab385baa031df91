/*
 * Single-method listener that receives one text message.
 */
package app.callback2;

public interface TextCallback {
    void onMessage(String message);
}
