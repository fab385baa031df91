/*
 * Rx mapping step that copies the sidebar query's CMS settings into CmsSidebarInfo.Attributes and
 * pairs them with the untouched query data.
 */
package app.sidebar.presenter

import com.torlanix.data.model.cms.attribute.customsidebar.ActivityMenu
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import io.reactivex.functions.Function

/**
 * The side menu's CMS switches of the sidebar query as CmsSidebarInfo attributes (none when the
 * answer has none), with the query's data for the rest.
 */
object SidebarAttributesMapper :
    Function<Android_getSidebarQuery.Data, Pair<CmsSidebarInfo.Attributes?, Android_getSidebarQuery.Data>> {
    override fun apply(data: Android_getSidebarQuery.Data): Pair<CmsSidebarInfo.Attributes?, Android_getSidebarQuery.Data> {
        // Missing CMS info gives a null attributes half, not an empty object.
        val info = data.cmsSidebarInfo ?: return Pair(null, data)
        val attributes = CmsSidebarInfo.Attributes()
        // A switch is copied only when its isTurnOn is present, so a missing value leaves that
        // attribute unset instead of false.
        info.categoryMenuSwitch?.isTurnOn?.let {
            attributes.mCategoryMenuSwitch = CmsSidebarInfo.CategoryMenuSwitch().apply { isTurnOn = it }
        }
        info.activityMenuSwitch?.isTurnOn?.let {
            attributes.mActivityMenuSwitch = CmsSidebarInfo.ActivityMenuSwitch().apply { isTurnOn = it }
        }
        info.activityMenu?.let {
            // The activity menu is copied whenever it is present, even if its title or caption is
            // null.
            attributes.mActivityMenu = ActivityMenu().apply { title = it.title; caption = it.caption }
        }
        info.customLinkListMenuSwitch?.isTurnOn?.let {
            attributes.mCustomLinkListMenuSwitch = CmsSidebarInfo.CustomLinkListMenuSwitch().apply { isTurnOn = it }
        }
        return Pair(attributes, data)
    }
}
