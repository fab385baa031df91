/*
 * Holds VerifyType, whose values spell the constant names, so each constant's value and name are
 * the same text.
 */
package app.login.checksum

/**
 * Constants of the login pages.
 */
object LoginPage {

    /**
     * Why a phone number is being verified by SMS code; the value is the name passed between
     * the login pages in their arguments.
     */
    enum class VerifyType(val value: String) {
        Register("Register"),
        CellPhoneVerify("CellPhoneVerify"),
        ResetPassword("ResetPassword"),
        Unknown("Unknown");

        /**
         * Both lookups compare the exact, case-sensitive value: "Register" gives Register,
         * "register" gives Unknown, and from only forwards to fromValue.
         */
        companion object {
            /**
             * The type with this value; null or an unknown value gives Unknown.
             */
            @JvmStatic
            fun fromValue(value: String?): VerifyType = values().firstOrNull { it.value == value } ?: Unknown

            @JvmStatic
            fun from(value: String?): VerifyType = fromValue(value)
        }
    }
}
