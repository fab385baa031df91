/*
 * Builds language-related maps from AppConfig.instance by id. Id 0 parses a JSON list keyed by
 * each entry's "lang" field, id 1 reshapes the configured languages into per-code name maps, and
 * id 2 returns the contract display config as is. Other ids throw NullPointerException.
 */
package app.config

class LocaleMapLambda(private val id: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (id) {
        // The cast to String throws if an entry has no "lang" value or a non-string one; a
        // repeated language keeps the last entry.
        0 -> AppConfig.instance.gson.fromJson<List<Map<String, Any?>>>(
            AppConfig.instance.stringSettings.languageConfigJson,
            MapListTypeToken().type
        ).associateBy { it["lang"] as String }

        // Re-keys the entries by their code, then merges the default name with both name maps
        1 -> AppConfig.instance.basicSettings.languages
            .mapKeys { it.value.code }
            .mapValues {
                // Map + lets later maps win on equal keys, so extraDisplayNames overrides
                // displayNames, which overrides defaultDisplayName; a null map adds nothing.
                mapOf("defaultDisplayName" to it.value.defaultDisplayName) +
                        (it.value.displayNames?.toMap() ?: emptyMap()) +
                        (it.value.extraDisplayNames?.toMap() ?: emptyMap())
            }

        2 -> AppConfig.instance.shopContractSettings.displayConfig
        else -> throw NullPointerException()
    }

    companion object {
        val LocaleMapInstance = LocaleMapLambda(0)
        val LocaleListInstance = LocaleMapLambda(1)
        val LocaleDisplayInstance = LocaleMapLambda(2)
    }
}
