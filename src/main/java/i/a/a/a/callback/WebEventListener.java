/*
 * Listener for web view events: back, opened link, retry and input.
 */
package i.a.a.a.callback;

public interface WebEventListener {

    void onBack();

    void onLinkOpened(String url);

    void onRetry();

    void onInput(String choose);
}
