/*
 * Holds optional social preview fields for a dynamic link, each nullable.
 */
package app.dynamiclink

data class SocialMetaTag(val description: String? = null, val imageUrl: String? = null, val title: String? = null)
