/*
 * A TextView that shows the chosen service: selectService records the type and shows its enum
 * name, and closeDropDown removes the view from the layout with GONE.
 */
package com.torlanix.sidebar.newsidebar

import android.content.Context
import android.view.View
import android.widget.TextView
import app.store.service.ServiceType

/**
 * The side menu's choice of the official shop's service, shown at its top: the service whose
 * menu is shown. Hidden for shops that are not official.
 */
class ServiceDropDown(context: Context) : TextView(context) {
    var currentServiceType: ServiceType? = null

    fun selectService(type: ServiceType) {
        currentServiceType = type
        text = type.name
    }

    fun closeDropDown() {
        visibility = View.GONE
    }
}
