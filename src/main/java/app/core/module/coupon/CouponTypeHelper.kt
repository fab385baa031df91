/*
 * Classifies a serial-number origin type string after trimming and lowercasing it, so " Barcode2 "
 * matches the two-barcode case.
 */
package app.core.module.coupon

/**
 * What a shop coupon's serial number origin type says about how it is shown at the counter: as a
 * code to read out, or as one to three barcodes (the FamiPort kind has three).
 */
object CouponTypeHelper {
    /**
     * Null maps to a value that equals none of the type names, so every check is false and
     * barcodeCount gives 0.
     */
    private fun normalized(type: String?) = type?.trim()?.lowercase() ?: ""

    fun isCodeType(type: String?): Boolean = normalized(type) == "code"

    fun isBarcodeTypeOne(type: String?): Boolean = normalized(type) == "barcode"

    fun isBarcodeTypeTwo(type: String?): Boolean = normalized(type) == "barcode2"

    fun isBarcodeTypeThree(type: String?): Boolean = normalized(type) == "barcode3"

    fun isBarcodeTypeFour(type: String?): Boolean = normalized(type) == "family"

    /** How many of the serial numbers a barcode type shows. */
    fun barcodeCount(type: String?): Int = when {
        isBarcodeTypeOne(type) -> 1
        isBarcodeTypeTwo(type) -> 2
        // The family kind counts as three barcodes, like barcode3.
        isBarcodeTypeThree(type) || isBarcodeTypeFour(type) -> 3
        else -> 0
    }
}
