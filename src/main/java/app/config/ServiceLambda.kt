/*
 * Creates a new LocalDataStore from the app context on every call, without caching.
 */
package app.config

object ServiceLambda : Function0<Any?> {

    override fun invoke(): Any? = LocalDataStore(AppConfig.instance.context)
}
