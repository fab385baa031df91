package app.config

/**
 * Declaration order fixes each ordinal, so reordering changes any value stored by ordinal.
 */
enum class MemberMenuType {
    NONE,
    LOYALTY_POINT,
    COUPON_POINT_EXCHANGE,
    PRESENT_OPEN_CARD,
    PRESENT_BIRTHDAY,
    REWARD_POINT,
    REGULAR_ORDER_MANAGEMENT,
    MEMBER_INFO,
    LEVEL_DESCRIPTION,
    CUSTOM_LINK,
    VIP_OTHER_INFO,
    QUESTION,
    SHOP_QA,
    LOCATION_BOOK,
    INVOICE,
    MEMBER_RIGHT,
    CREDIT_CARD_COMMON,
    CHANGE_PASSWORD,
    LOGOUT;

    companion object {
        /** The menu type a configured name stands for (case ignored); NONE for a name that matches none. */
        fun valueOf(name: String?): MemberMenuType = values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NONE
    }
}
