/*
 * A single mutable flag shared between the header controller and its touch listener.
 */
package app.core.header

/**
 * Whether the sale page list's promotion banner is open.
 */
class HeaderState {
    var isBannerOpen = false
}
