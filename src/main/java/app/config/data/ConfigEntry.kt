package app.config.data

/**
 * One named entry of the app settings: its key and value as given in the settings file.
 */
data class ConfigEntry(
    val key: String = "",
    val value: String = ""
)
