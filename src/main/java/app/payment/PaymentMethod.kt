package app.payment

/**
 * enum class containing all payment Methods available
 */
enum class PaymentMethod {
    GooglePay,
    AliPayHKEftPay,
    EasyWallet;

    /**
     * AliPayHKEftPay maps to "AliPayHK_EftPay"; every other entry uses its enum name.
     */
    override fun toString(): String {
        return when (this) {
            AliPayHKEftPay -> "AliPayHK_EftPay"
            else -> super.toString()
        }
    }
}
