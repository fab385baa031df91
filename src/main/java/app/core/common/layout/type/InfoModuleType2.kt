/*
 * An enum with a single constant, ECouponList, and no fields.
 */
package app.core.common.layout.type

/**
 * Layout template target types that open a coupon screen, by the name the layout data gives.
 */
enum class InfoModuleType2 {
    ECouponList
}
