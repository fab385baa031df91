/*
 * Delivery region filter choices, each tagged with a fixed Int: All 0, Domestic 1, Abroad 2.
 */
package app.shoppingcart.delivery.region

enum class RegionFilter(val value: Int) {
    All(0),
    Domestic(1),
    Abroad(2);

    companion object
}
