/*
 * Domain types keyed by short codes; fromType lowercases both sides, so "HK" gives Hk, and any
 * unknown code gives None.
 */
package app.config

enum class BrowserDomainType(val value: String) {
    Tw("tw"),
    Hk("hk"),
    My("my"),
    Px("px"),
    None("none");


    companion object {
        fun fromType(type: String): BrowserDomainType {
            return values().firstOrNull { value ->
                value.value.lowercase() == type.lowercase()
            } ?: None
        }
    }
}
