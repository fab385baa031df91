/*
 * Builds a CustomLink row whose bundle carries the link URL. It also builds one child row,
 * recursively, for each entry of childList; a null list gives none.
 */
package app.core.sidebar.item

import android.os.Bundle
import com.torlanix.data.model.cms.attribute.customsidebar.CustomSideBarFirstLevel

/** A side menu row of the shop's custom links (from the CMS); its second level are its children. */
class CustomItem(custom: CustomSideBarFirstLevel) :
    LinkItem(custom.text, "CustomLink", Bundle().apply { putString(CustomSideBarFirstLevel.BUNDLE_KEY_LINK_URL, custom.linkUrl) }) {
    init {
        custom.childList?.forEach { children.add(CustomItem(it)) }
    }
}
