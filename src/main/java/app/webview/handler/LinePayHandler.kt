package app.webview.handler

import app.web.bridge.UrlHandler

/**
 * Hands a LINE Pay payment URL to the LINE Pay app; without the app the page stays in the WebView:
 * the same hand-over as [JkoPayHandler].
 */
class LinePayHandler : UrlHandler by JkoPayHandler()
