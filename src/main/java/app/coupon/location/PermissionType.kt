package app.coupon.location

/**
 * Permission names
 */
enum class PermissionType(val typeName: String) {
    LOCATION("LOCATION"),
    READ_CONTACTS("CONTACT"),
    UNDEFINED("UNDEFINED");

    companion object
}
