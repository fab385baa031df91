/*
 * Binds up to three fixed image-and-text slots. The origin type decides how many slots may show,
 * and each slot shows only if its serial number is present. The barcode format is the coupon's
 * barcode type name, uppercased and looked up in ZXing's BarcodeFormat; an unknown name also falls
 * back to Code 128. Barcodes are drawn synchronously on the calling thread.
 */
package app.core.module.coupon.ui.using

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.R
import app.core.module.coupon.CouponTypeHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.torlanix.data.model.php.PhpCouponUseStatus

/**
 * The barcode banner of a used coupon: one to three serial numbers, each drawn as a barcode of the
 * coupon's barcode type (Code 128 when it names none) with its number below.
 */
class CouponBarcodeHolder(view: View) {
    private val images: List<ImageView> = listOf(
        view.requireViewById(R.id.coupon_using_barcode_image_1),
        view.requireViewById(R.id.coupon_using_barcode_image_2),
        view.requireViewById(R.id.coupon_using_barcode_image_3)
    )
    private val texts: List<TextView> = listOf(
        view.requireViewById(R.id.coupon_using_barcode_text_1),
        view.requireViewById(R.id.coupon_using_barcode_text_2),
        view.requireViewById(R.id.coupon_using_barcode_text_3)
    )
    private val hintText: TextView = view.requireViewById(R.id.coupon_using_barcode_hint)

    fun bind(useStatus: PhpCouponUseStatus, typeHelper: CouponTypeHelper, isFromLink: Boolean) {
        val coupon = useStatus.coupon
        // Index i of this list pairs with images[i] and texts[i].
        val numbers = listOf(coupon?.serial_number1, coupon?.serial_number2, coupon?.serial_number3)
        // Example: origin type "barcode2" gives 2, so slot 3 stays hidden even when serial_number3
        // is set.
        val count = typeHelper.barcodeCount(coupon?.serial_number_origin_type)
        val format = try {
            BarcodeFormat.valueOf(coupon?.serial_number_barcode_type?.uppercase() ?: "CODE_128")
        } catch (e: IllegalArgumentException) {
            BarcodeFormat.CODE_128
        }
        for (i in images.indices) {
            val number = numbers[i]
            // Both limits apply: with count 3 and an empty serial_number2, slots 1 and 3 show and
            // slot 2 hides.
            if (i < count && !number.isNullOrEmpty()) {
                images[i].visibility = View.VISIBLE
                texts[i].visibility = View.VISIBLE
                // A number the format cannot encode gives a null bitmap, which clears the image
                // while its text still shows.
                images[i].setImageBitmap(drawBarcode(number, format))
                texts[i].text = number
            } else {
                images[i].visibility = View.GONE
                texts[i].visibility = View.GONE
            }
        }
        hintText.visibility = if (isFromLink) View.GONE else View.VISIBLE
    }

    private fun drawBarcode(number: String, format: BarcodeFormat): Bitmap? = try {
        // Requested at 600 by 160 pixels; the bitmap takes the matrix's actual size, which ZXing
        // can make wider when the code needs more room.
        val matrix = MultiFormatWriter().encode(number, format, 600, 160)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        bitmap
    } catch (e: Exception) {
        null
    }
}
