/*
 * Fills in a default url argument, when the caller gave none, before the web view fragment's own
 * onCreate runs.
 */
package com.torlanix.servicedescription

import android.os.Bundle
import app.config.AppConfig
import app.core.settings.AppConfigFlags
import com.torlanix.web.WebViewWithControlsFragment

/**
 * The shop's service description, shown as the shop's introduction web page; a caller may pass
 * another page in the url extra.
 */
class ServiceDescriptionFragment : WebViewWithControlsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Creates and attaches an empty Bundle when the fragment has no arguments, so the put
        // below always has a target.
        val args = arguments ?: Bundle().also { arguments = it }
        if (!args.containsKey("com.torlanix.extra.url")) {
            // The default is the configured format filled with the shop id and 0. Any url the
            // caller supplied is kept, even a null one, because containsKey checks only that the
            // key is present.
            args.putString(
                "com.torlanix.extra.url",
                String.format(AppConfigFlags.getShopServiceIntroUrlFormat(), AppConfig.shopId, 0)
            )
        }
        // super.onCreate runs last so the argument is already in place when the parent's onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }
}
