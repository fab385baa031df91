/*
 * Permission kinds, each keyed by a type name, with a lookup from that name that never fails.
 */
package app.coupon.location

/**
 * Permission names
 */
enum class PermissionType(val typeName: String) {
    LOCATION("LOCATION"),
    /**
     * The key differs from the constant name, so matchFrom("READ_CONTACTS") gives UNDEFINED and
     * only "CONTACT" matches.
     */
    READ_CONTACTS("CONTACT"),
    UNDEFINED("UNDEFINED");

    companion object {
        /** The constant of [typeName]; UNDEFINED when none has it. */
        fun matchFrom(typeName: String?): PermissionType =
            values().firstOrNull { it.typeName == typeName } ?: UNDEFINED
    }
}
