/*
 * Names the two store types by their string values; from turns "telmetixstore" into TelmeTixStore
 * and any other string into None.
 */
package app.telmetix

/**
 * Store type for TelmeTix.
 */
enum class TelmeTixStoreType(val value: String) {
    TelmeTixStore("TelmeTixStore"),

    None("None");

    companion object {
        /** The type whose value matches, ignoring case; an unknown or missing value is None. */
        fun from(value: String?): TelmeTixStoreType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: None
    }
}
