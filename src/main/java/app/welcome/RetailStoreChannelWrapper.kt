/*
 * Channel entry with display text, page code, icon, action type and selection colors.
 */
package app.welcome

data class RetailStoreChannelWrapper(
    val typeDef: String,
    val displayText: String,
    val pageCode: String,
    val isShowAddress: Boolean,
    val icon: String,
    val actionType: String,
    val selectedColor: String,
    val notSelectedColor: String
)
