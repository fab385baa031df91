/*
 * Holds two titles, an information text and an image URL.
 */
package app.ixrorix

data class IxroRixDetailInfo(
    val primaryTitle: String,
    val secondaryTitle: String,
    val information: String,
    val imageUrl: String
)
