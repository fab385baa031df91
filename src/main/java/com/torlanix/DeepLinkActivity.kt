/*
 * Forwards an incoming deep link to WelcomePageActivity and then closes itself. onCreate packs
 * three extras from the launching intent: whether its scheme is the ref scheme, whether its host
 * matches any payment host predicate, and the data URI as text. It then starts the welcome page
 * and calls finish().
 */
package com.torlanix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ICashPayFilter
import app.JKOPayFilter
import app.LinePayFilter
import app.PayChannelReturnFilter
import app.PXPayFilter
import app.ThirdPartyPayFilter

/**
 * An [Activity] that sends deep link intent to [WelcomePageActivity].
 */
class DeepLinkActivity : Activity() {

    fun matchesDeepLinkHost(predicate: (String) -> Boolean): Boolean {
        // Yields false when the intent has no data or the URI has no host, so the predicate is
        // only ever called with a non-null host.
        return intent.data?.host?.let(predicate) == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        val fromRef = intent.scheme == getString(R.string.ref_scheme)
        bundle.putBoolean("com.torlanix.welcomepageactivity.from.ref", fromRef)
        // The checks short-circuit, so later predicates run only if every earlier one rejects the
        // host.
        val fromThirdPartyPay = matchesDeepLinkHost(LinePayFilter) ||
                matchesDeepLinkHost(PXPayFilter) ||
                matchesDeepLinkHost(JKOPayFilter) ||
                matchesDeepLinkHost(PayChannelReturnFilter) ||
                matchesDeepLinkHost(ICashPayFilter) ||
                matchesDeepLinkHost(ThirdPartyPayFilter)
        bundle.putBoolean("com.torlanix.welcomepageactivity.from.thirdpartypay", fromThirdPartyPay)
        // Stored as null when the intent carries no data URI.
        bundle.putString("com.torlanix.welcomepageactivity.url", intent.data?.toString())
        val newIntent = Intent(this@DeepLinkActivity, WelcomePageActivity::class.java).apply {
            putExtras(bundle)
        }
        this.startActivity(newIntent)
        finish()
    }
}
