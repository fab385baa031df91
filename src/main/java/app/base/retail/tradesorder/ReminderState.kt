/*
 * Two states for the order reminder bar: folded or opened.
 */
package app.base.retail.tradesorder

/**
 * Whether the order reminder bar is folded up or opened.
 */
enum class ReminderState {
    Collapse,
    Expand
}
