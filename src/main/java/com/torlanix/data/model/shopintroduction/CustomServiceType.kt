/*
 * Gson maps the Type text to these constants by their exact names.
 */
package com.torlanix.data.model.shopintroduction

/**
 * How a customer service entry of the shop is reached.
 */
enum class CustomServiceType {
    Phone,
    Line,
    WhatsApp,
    Other
}
