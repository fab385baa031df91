package app.webview.handler

import app.web.bridge.UrlHandler

/**
 * Hands a PayMe payment URL to the PayMe app; without the app the page stays in the WebView:
 * the same hand-over as [JkoPayHandler].
 */
class PayMeHandler : UrlHandler by JkoPayHandler()
