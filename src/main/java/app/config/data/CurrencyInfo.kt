package app.config.data

/**
 * A currency the shop can show prices in; [name] matches a [CurrencyType] constant.
 */
data class CurrencyInfo(
    val name: String = "",
    val code: String = "",
    val symbol: String = "",
    val rate: Double = 1.0,
    /** The name shown in the currency picker (from the settings' currencies entry). */
    val displayName: String = ""
)
