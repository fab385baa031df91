package app.telmetix

/**
 * Store type for TelmeTix.
 */
enum class TelmeTixStoreType(val value: String) {
    TelmeTixStore("TelmeTixStore"),

    None("None");

    companion object
}
