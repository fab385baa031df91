/*
 * Names the shop APIs' return codes as enum constants, which replies are turned into by name.
 */
package app.api

/**
 * The return codes that the shop's APIs put in their replies' returnCode, by name. Callers branch
 * on the constant (or its ordinal), so the order is fixed: Unknown first, API0001 (success) to
 * API0009 at ordinals 1 to 9, then the shopping cart's codes from ordinal 10.
 */
enum class ApiReturnCode {
    Unknown,
    API0001,
    API0002,
    API0003,
    API0004,
    API0005,
    API0006,
    API0007,
    API0008,
    API0009,
    Success,
    CartMessage,
    CartBackToHome,
    CartPromotionChanged,
    CartRetry,
    ReachPriceWithPromotionError,
    PromotionEngineNoDiscount,
    API2001,
    API2002,
    ReferralCodeRemoveConfirm,
    API5101;

    /**
     * from walks values() in declaration order and compares names by case, so "API0001" gives
     * API0001 and "api0001" gives Unknown; each call builds a new array.
     */
    companion object {
        /**
         * The constant named by the code; Unknown for a null or unlisted code.
         */
        @JvmStatic
        fun from(code: String?): ApiReturnCode = values().firstOrNull { it.name == code } ?: Unknown
    }
}
