package app.core.welcome.model.service

/**
 * The shop service a page of the official shop belongs to; value is its channel type.
 */
enum class ServiceType(val value: String) {
    RetailStore("RetailStore"),
    Home("Home"),
    Unknown("Unknown");

    companion object {
        @JvmStatic
        fun from(value: String?): ServiceType = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Unknown
    }
}
