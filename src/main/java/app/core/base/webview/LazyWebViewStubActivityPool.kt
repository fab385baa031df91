/*
 * Holds how many web view pages may stay alive at once; it reads 0 until init sets it.
 */
package app.core.base.webview

/**
 * How many web view pages may be kept alive at once, set from the app's config at start.
 */
object LazyWebViewStubActivityPool {
    @JvmStatic
    var poolSize: Int = 0
        private set

    @JvmStatic
    fun init(poolSize: Int) {
        this.poolSize = poolSize
    }
}
