/*
 * Exception carrying a display code that equals another only when both codes match; a null or
 * other type fails the cast and yields false.
 */
package com.torlanix.base.retrofit

class DisplayCodeException(@JvmField val code: String) : Exception() {
    override fun equals(other: Any?): Boolean = try {
        code == (other as DisplayCodeException).code
    } catch (e: Exception) {
        false
    }

    override val message: String?
        get() = super.message

    override fun hashCode(): Int = super.hashCode()
}
