/*
 * An enum of services keyed by the server's strings.
 */
package app.welcome.servicetype

/**
 * A service the shop offers, as listed by the app settings' serviceTypeList: delivery to home or
 * pick-up in a retail store. [type] is the server's type string.
 */
enum class ServiceType(val type: String) {
    Home("Home"),
    RetailStore("RetailStore"),
    /**
     * Its empty type is skipped in fromType's search, so Unknown is reached only as the fallback:
     * null, "" and "Pickup" give Unknown, while "home" gives Home.
     */
    Unknown("");

    companion object {
        /** The service for a server type string, case-insensitive; [Unknown] when unrecognised. */
        @JvmStatic
        fun fromType(type: String?): ServiceType =
            values().firstOrNull { it != Unknown && it.type.equals(type, ignoreCase = true) } ?: Unknown
    }
}
