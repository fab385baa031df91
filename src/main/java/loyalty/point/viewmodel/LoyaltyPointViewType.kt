/*
 * Five footer states, from hidden through not deductible and no default points to input box and
 * checkbox.
 */
package loyalty.point.viewmodel

/**
 * How the cart footer shows loyalty points; the row holders read the ordinal, so the order is
 * fixed.
 */
enum class LoyaltyPointViewType {
    Hide,
    CanNotBeDeducted,
    NoDefaultPoints,
    PointInputBox,
    PointCheckBox
}
