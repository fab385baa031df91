/*
 * Maps a declaration line's type text to a constant without regard to case.
 */
package com.torlanix.data.model.shoppingcart

/**
 * How one line of the offline payment declaration is shown: IMAGE is a picture whose host path is the
 * value, TEXT a title with the value as text.
 */
enum class PaymentInfoType {
    IMAGE,
    TEXT;

    companion object {
        /**
         * Matches the constant name case-insensitively: "image" gives IMAGE, while null or an
         * unknown text gives null, so callers must handle a null result.
         */
        fun from(type: String?): PaymentInfoType? = values().firstOrNull { it.name.equals(type, ignoreCase = true) }
    }
}
