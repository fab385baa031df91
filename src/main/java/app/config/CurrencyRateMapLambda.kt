/*
 * Parses currencyConfigJson with Gson into CurrencyInfo objects and indexes them by code; if a
 * code repeats, the last object is kept.
 */
package app.config

import app.config.model.CurrencyInfo

object CurrencyRateMapLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.gson.fromJson<List<CurrencyInfo>>(
        AppConfig.instance.stringSettings.currencyConfigJson,
        MemberNodeListTypeToken().type
    ).associateBy { it.code }
}
