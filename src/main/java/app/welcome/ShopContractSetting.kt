/*
 * Holds only the CRM enable flag, which defaults to false.
 */
package app.welcome

data class ShopContractSetting(
    val isCrmEnable: Boolean = false
)
