/*
 * Mutable holder for a menu's optional title and caption text.
 */
package com.torlanix.data.model.cms.attribute.customsidebar

class ActivityMenu {
    var title: String? = null
    var caption: String? = null
}
