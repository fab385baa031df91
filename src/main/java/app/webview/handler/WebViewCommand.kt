/*
 * Named commands a page can send, each matched by its key string.
 */
package app.webview.handler

enum class WebViewCommand(val key: String) {
    FINISH_WEBVIEW("closeWebView");
}
