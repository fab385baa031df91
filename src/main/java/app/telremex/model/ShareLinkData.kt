package app.telremex.model

/**
 * A share link made for the chosen category.
 */
data class ShareLinkData(val link: String)
