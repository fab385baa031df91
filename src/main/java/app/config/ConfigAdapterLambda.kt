/*
 * Builds a new RemoteConfig on each call from the app context and the bytes that
 * readEncryptedResource returns for R.raw.info.
 */
package app.config

import i.a.g.a.remoteconfig.RemoteConfig

object ConfigAdapterLambda : Function0<Any?> {

    override fun invoke(): Any? = RemoteConfig(
        AppConfig.instance.context,
        AppConfig.instance.readEncryptedResource(R.raw.info)
    )
}
