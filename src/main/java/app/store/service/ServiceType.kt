/*
 * Maps a server service-type string to one of the known shop services.
 */
package app.store.service

/**
 * The shop service a product page is sold under; value is the server's service type.
 */
enum class ServiceType(val value: String) {
    RetailStore("RetailStore"),
    Home("Home"),
    Unknown("Unknown");

    companion object {
        /** The service of a server value, case-insensitive; [Unknown] when unrecognised. */
        @JvmStatic
        fun from(value: String?): ServiceType = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Unknown
    }
}
