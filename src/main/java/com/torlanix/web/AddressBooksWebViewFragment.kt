/*
 * Builds the address book page URL from the configured base, adds type and id query parameters
 * from the arguments, then sets the fixed title.
 */
package com.torlanix.web

import android.os.Bundle
import app.R
import app.core.settings.AppConfigFlags
import app.web.bridge.UrlUtils

/**
 * The member's delivery address book; "arg_page_type" opens the add or edit form, and
 * "arg_address_book_id" names the entry to edit.
 */
class AddressBooksWebViewFragment : WebViewWithControlsFragment() {

    enum class PageType(val value: String) {
        Add("add"),
        Edit("edit")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var pageUrl = AppConfigFlags.getLocationBooksUrl()
        arguments?.getString("arg_page_type")?.let { pageUrl = UrlUtils.appendQueryParam(pageUrl, "type", it) }
        if (arguments?.containsKey("arg_address_book_id") == true) {
            // containsKey is checked first because getLong gives 0 for a missing key; a present id
            // is always appended, even when it is 0.
            pageUrl = UrlUtils.appendQueryParam(pageUrl, "id", requireArguments().getLong("arg_address_book_id").toString())
        }
        url = pageUrl
        super.onCreate(savedInstanceState)
        pageTitleOverride = getString(R.string.web_actionbar_title_address_book)
        setActionBarTitle(pageTitleOverride)
    }
}
