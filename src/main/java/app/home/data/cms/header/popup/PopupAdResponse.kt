/*
 * Nested nullable data classes for a JSON parser to fill. Every parameter defaults to null, so
 * Kotlin also generates a no-argument constructor and keys absent from the JSON stay null.
 */
package app.home.data.cms.header.popup

/**
 * Attributes of the CMS header's popup ad module; every field may be missing.
 */
data class PopupAdResponse(val settings: Settings? = null) {

    data class Settings(val items: List<Item>? = null)

    data class Item(
        val itemKey: String? = null,
        val title: String? = null,
        val imagePath: String? = null,
        val linkUrl: String? = null,
        val adsCloseType: String? = null,
        val countdownSeconds: Int? = null,
        val dimension: Dimension? = null,
        val updateTimestamp: String? = null,
        val displayFrequencyPerDay: Int? = null,
    )

    data class Dimension(val width: Int? = null, val height: Int? = null)
}
