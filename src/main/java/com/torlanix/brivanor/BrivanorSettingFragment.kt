/*
 * Puts a default start URL into the arguments before the web fragment reads them.
 */
package com.torlanix.brivanor

import android.os.Bundle
import app.network.WebHosts
import com.torlanix.web.WebViewWithControlsFragment

/**
 * The member's own profile settings page (/vipmember/profile), shown as the shop's web page; a
 * caller may pass another page in the url extra.
 */
class BrivanorSettingFragment : WebViewWithControlsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Creates and attaches an empty Bundle when the fragment was given no arguments.
        val args = arguments ?: Bundle().also { arguments = it }
        if (!args.containsKey("com.torlanix.extra.url")) {
            args.putString("com.torlanix.extra.url", WebHosts.getChannelHost() + "/vipmember/profile")
        }
        // Runs last, so the base fragment already finds the URL when it starts.
        super.onCreate(savedInstanceState)
    }
}
