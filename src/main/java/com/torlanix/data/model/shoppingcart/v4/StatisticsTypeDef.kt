/*
 * Maps payment-type strings to enum constants. Each constant stores the exact string it is matched
 * against, and for several constants that string differs from the constant name (ICashPay matches
 * "icashPay"), so lookups must compare against value, not name.
 */
package com.torlanix.data.model.shoppingcart.v4

enum class StatisticsTypeDef(val value: String) {
    StorePay("StorePay"),
    CreditCardInstallment("CreditCardInstallment"),
    CreditCardOnce("CreditCardOnce"),
    ATM("ATM"),
    CashOnDelivery("CashOnDelivery"),
    LinePay("LinePay"),
    GlobalPay("GlobalPay"),
    CathayPay("CathayPay"),
    CreditCardOnce_Stripe("CreditCardOnce_Stripe"),
    PXPay("PXPay"),
    JKOPay("JKOPay"),
    ICashPay("icashPay"),
    EasyWallet("EasyWallet"),
    AliPayHK("AliPayHK_EftPay"),
    FreeOfCharge("FreeOfCharge"),
    PayMe("EWallet_PayMe"),
    Aftee("Aftee"),
    GooglePay("GooglePay"),
    CheckoutDotCom("CreditCardOnce_CheckoutDotCom"),
    CustomOfflinePayment("CustomOfflinePayment");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value equals
         * orderType; null or an unknown string returns null.
         */
        fun from(orderType: String?): StatisticsTypeDef? {
            for (def in values()) {
                if (def.value == orderType) {
                    return def
                }
            }
            return null
        }
    }
}
