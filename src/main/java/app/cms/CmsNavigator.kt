/*
 * Navigation callbacks for opening a URL or a typed page, and setting titles.
 */
package app.cms

interface CmsNavigator {

    fun openUrl(url: String)

    fun openPage(type: String)

    fun setTitle(title: String)
}
