/*
 * Maps payment-method strings to enum constants. Each constant carries the exact string it
 * matches, which can differ from the constant name: CreditCardOnceStripe holds
 * "CreditCardOnce_Stripe".
 */
package app.menu.types

enum class PaymentType(val value: String) {
    CreditCardInstallment("CreditCardInstallment"),
    CreditCardOnce("CreditCardOnce"),
    Family("Family"),
    SevenEleven("SevenEleven"),
    ATM("ATM"),
    CashOnDelivery("CashOnDelivery"),
    LinePay("LinePay"),
    GlobalPay("GlobalPay"),
    CathayPay("CathayPay"),
    CreditCardOnceStripe("CreditCardOnce_Stripe"),
    GooglePay("GooglePay"),
    PXPay("PXPay"),
    JKOPay("JKOPay"),
    ICashPay("icashPay"),
    EasyWallet("EasyWallet"),
    PayMe("EWallet_PayMe"),
    Aftee("Aftee"),
    HiLife("HiLife"),
    CheckoutDotCom("CreditCardOnce_CheckoutDotCom"),
    CustomOfflinePayment("CustomOfflinePayment"),
    AliPayHK("AliPayHK_EftPay"),
    Unknown("Unknown");

    companion object {
        @JvmStatic
        fun determine(value: String): PaymentType {
            return try {
                // first throws when nothing matches, and the catch turns that into Unknown.
                // Matching is case-sensitive, so "icashPay" gives ICashPay but "ICashPay" gives
                // Unknown.
                values().first { it.value == value }
            } catch (e: Exception) {
                Unknown
            }
        }
    }
}
