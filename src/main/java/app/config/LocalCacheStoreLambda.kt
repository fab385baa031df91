/*
 * A no-argument factory, typed Any?, that makes a local cache store on AppConfig's context.
 */
package app.config

object LocalCacheStoreLambda : Function0<Any?> {

    /**
     * Every call builds a new LocalCacheStore, so callers do not share one instance.
     */
    override fun invoke(): Any? = LocalCacheStore(AppConfig.instance.context)
}
