/*
 * Three values, with no behaviour of their own in this code.
 */
package coupon.product.list

/**
 * 領取狀態
 */
internal enum class CollectState {
    COLLECT, NON_COLLECT, NO_SHOW
}
