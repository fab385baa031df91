/*
 * Two contract flags, isLocationMember and isMemberModule, both defaulting to false.
 */
package app.welcome

data class ShopContract(
    val isLocationMember: Boolean = false,
    val isMemberModule: Boolean = false
)
