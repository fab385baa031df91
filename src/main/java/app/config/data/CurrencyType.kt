/*
 * The currency names the shop settings can use.
 */
package app.config.data

enum class CurrencyType {
    TWD,
    HKD,
    MYR,
    USD
}
