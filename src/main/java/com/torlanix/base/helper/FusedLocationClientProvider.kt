/*
 * Creates a fused location client for the application context on each call, and serves as the lazy
 * initializer in NyLocationManagerV2.
 */
package com.torlanix.base.helper

import app.core.base.provider.application.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

internal object FusedLocationClientProvider : () -> FusedLocationProviderClient {
    override fun invoke(): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(ApplicationProvider.getInstance().context)
    }
}
