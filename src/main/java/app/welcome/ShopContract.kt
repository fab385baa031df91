package app.welcome

/**
 * Both flags default to false, so a bare instance enables neither feature.
 */
data class ShopContract(
    val locationMember: Boolean = false,
    val memberModule: Boolean = false
)
