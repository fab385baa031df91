/*
 * Known preview types, matched case-insensitively by fromValue; null or unlisted strings map to
 * UnKnown.
 */
package app.shoppingcart.preview

enum class PreviewType(val value: String) {
    PartialPickup("PartialPickup"),
    Normal("Normal"),
    PreOrder("PreOrder"),
    RetailStore("RetailStore"),
    UnKnown("UnKnown");

    companion object {
        fun fromValue(value: String?): PreviewType {
            return values().find { it.value.equals(value, ignoreCase = true) } ?: UnKnown
        }
    }
}
