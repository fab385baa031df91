package app.shoppingcart.callback.loyalty

import loyalty.point.viewmodel.LoyaltyPointViewType
import java.math.BigDecimal

/**
 * The loyalty point row of the cart: points the member may use, the price they deduct, and whether
 * the member chose to use them.
 */
data class LoyaltyPointItem(
    val type: LoyaltyPointViewType,
    val title: String = "",
    val description: String = "",
    val remark: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val usablePoints: BigDecimal = BigDecimal.ZERO,
    val usedPoints: BigDecimal = BigDecimal.ZERO,
    val remainingPoints: BigDecimal = BigDecimal.ZERO,
    val isChecked: Boolean = false
)
