/*
 * Builds each pager page in code from the data manager. The page's items are cut into rows of
 * module.column cells, each weighted equally, so the last row keeps the grid's column widths even
 * when it is short. Setting dataManager refreshes the pager, and the page count is the manager's
 * count or zero without one. A tap goes to openEntry, which uses the CMS page adapter reached
 * through listener to decode the link, log it and open it.
 */
package app.cms.carousel.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.cms.CmsPageAdapter
import app.tracking.AnalyticsTracker
import app.ui.theme.isValidColor
import app.util2.ImageLoader

/**
 * Pages of a quick entry module: each page is a grid of icons with optional titles, and a tap
 * follows the entry's link through the CMS page adapter.
 */
class CmsQuickEntryPagerAdapter : PagerAdapter() {

    /**
     * Without a listener, or without a cmsPageAdapter on it, taps do nothing.
     */
    var listener: CmsPageAdapter.QuickEntryListener? = null

    var dataManager: CmsQuickEntryDataManager? = null
        set(value) {
            field = value
            // Notifying makes the pager read getCount again and rebuild its pages from the new
            // manager.
            notifyDataSetChanged()
        }

    override fun getCount(): Int = dataManager?.pageCount() ?: 0

    /**
     * Each page view is its own key, because instantiateItem returns the view itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // getCount is zero without a manager, so the pager asks for pages only while one is set.
        val manager = dataManager!!
        val module = manager.module
        val context = container.context
        val columns = maxOf(1, module.column)
        // The position is taken modulo the page count (at least 1), so a position past the end
        // wraps round: position 5 with 2 pages shows page 1.
        val items = manager.itemsOfPage(position % maxOf(1, manager.pageCount()))
        // The 48dp icon size is converted to pixels once per page.
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics).toInt()
        // When the module's colour string is not valid, the text is dark grey.
        val textColor = if (module.primaryText.isValidColor()) Color.parseColor(module.primaryText) else Color.DKGRAY
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Rows hold columns items each; the last row may hold fewer.
        items.chunked(columns).forEach { rowItems ->
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            // Every row gets the full number of cells, empty ones included: 3 items in 4 columns
            // leave a blank fourth cell, so widths stay aligned with the full rows.
            for (column in 0 until columns) {
                val cell = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                val item = rowItems.getOrNull(column)
                if (item != null) {
                    val icon = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
                    cell.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
                    ImageLoader.getInstance(context).load(item.iconImageUrl, icon)
                    // Only a non-empty title gets a text view; otherwise the cell shows the icon
                    // alone.
                    if (item.title.isNotEmpty()) {
                        cell.addView(TextView(context).apply {
                            text = item.title
                            setTextColor(textColor)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            gravity = Gravity.CENTER
                            maxLines = 1
                        })
                    }
                    // The title serves as both the analytics item key and the title.
                    cell.setOnClickListener { openEntry(item.title, item.title, item.routerUrl) }
                }
                // Zero width with weight 1 splits the row width equally among all cells.
                row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            page.addView(row)
        }
        container.addView(page)
        return page
    }

    private fun openEntry(itemKey: String, title: String, link: String) {
        val adapter = listener?.cmsPageAdapter ?: return
        // The link is decoded first, so the phone check, the logging and the opening all use the
        // decoded form.
        val url = adapter.decodeUrl(link)
        // Phone links open without an analytics select-content event.
        if (!adapter.isPhoneLink(url)) {
            AnalyticsTracker.getInstance().logSelectContent(
                itemKey, null, title, adapter.gaScreenName, null, url
            )
        }
        adapter.openNaviUrl(url)
    }
}
