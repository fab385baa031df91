/*
 * Holds no data beyond its two constants, Expand and Dismiss.
 */
package app.main.retail.tradesorder

/**
 * What the shopper did on the order reminder bar: opened it or closed it.
 */
enum class ReminderAction {
    Expand,
    Dismiss
}
