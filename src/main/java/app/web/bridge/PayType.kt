/*
 * Enumerates two payment kinds, the second being None.
 */
package app.web.bridge

enum class PayType {
    JKOPay, None
}
