/*
 * Builds OkHttpClient instances with 30-second connect and read timeouts, then an optional
 * https-to-http rewrite, then the caller's interceptors in list order. It also reads the
 * sessionCheck flag from the config file on each call rather than caching it.
 */
package app.lib.common.util

import app.config.AppConfig
import app.core.network.ThemeProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Construction of the app's HTTP clients. */
object ErrorReporter {

    /**
     * A client with the given application and network interceptors. When the app talks to a
     * plain-http server (AppConfig.isForceHttp), https requests are sent as http.
     */
    @JvmStatic
    fun createOkHttpClient(
        serverConfig: ThemeProvider?,
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        if (AppConfig.isForceHttp()) {
            // The rewrite is added before the caller's interceptors, so they already see the http
            // url; host, path and query stay, and only the scheme changes.
            builder.addInterceptor { chain ->
                val request = chain.request()
                if (request.url.isHttps) {
                    val url = request.url.newBuilder().scheme("http").build()
                    chain.proceed(request.newBuilder().url(url).build())
                } else {
                    chain.proceed(request)
                }
            }
        }
        interceptors.forEach { builder.addInterceptor(it) }
        // Network interceptors run after all application interceptors, once for each network
        // request, including redirects and retries.
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        return builder.build()
    }

    /** Whether requests check that the member session is still alive; set in the app settings. */
    @JvmStatic
    fun isSessionCheckEnabled(): Boolean = AppConfig.configFile.flag("sessionCheck")
}
