package app.webview.handler

import app.web.bridge.UrlHandler

/**
 * Hands a PX Pay payment URL to the PX Pay app; without the app the page stays in the WebView:
 * the same hand-over as [JkoPayHandler].
 */
class PxPayHandler : UrlHandler by JkoPayHandler()
