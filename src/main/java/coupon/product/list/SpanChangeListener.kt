/*
 * A callback for size changes that also reports whether the span changed.
 */
package coupon.product.list

internal interface SpanChangeListener {
    fun onSizeChanged(width: Int, height: Int, oldWidth: Int, spanChanged: Boolean)
}
