package com.torlanix.px.telremex.data

import app.servicetype.ServiceType

/**
 * One service tab of the official shop's product list: its service and the name shown.
 */
data class ServicePageWrapper(
    val serviceType: ServiceType,
    val name: String
)
