/*
 * Only these two constants exist, so every category route names one of them.
 */
package app.navi.route

/**
 * Whose category a category route lists: the shop's own or the mall's.
 */
enum class ShopType {
    Shop,
    Mall
}
