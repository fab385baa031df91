/*
 * Each constant's value equals its name, and SalePageUrlParser compares these values ignoring
 * case.
 */
package app.px.service

/**
 * The shop service whose products a product list shows.
 */
enum class ServiceType(val value: String) {
    RetailStore("RetailStore"),
    Home("Home")
}
