/*
 * Builds Material chips from tag data and shows them in one of two groups: a horizontally
 * scrolling single row or a wrapping multi-line group. A third group shows chips for the current
 * look. Clicking any chip logs a select-content event and then opens TagCategoryFragment with the
 * tag's child names in a bundle. showTags fills the chips only on its first effective call.
 * trackingPage and trackingSource are read when a chip is clicked, so setting them after the chips
 * are built still affects the logged event.
 */
package com.torlanix.category.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torlanix.category.tagcategory.TagCategoryFragment
import com.torlanix.graphql.api.Android_nununiDataQuery
import com.torlanix.shop.s039996.R
import app.tracking.AnalyticsTracker
import app.ui.theme.CmsColor
import app.launcher.ActivityLauncher

class AwooTagView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Because inflate attaches to this view, the value returned is this ConstraintLayout itself,
     * and the lazy lookups below search its inflated children.
     */
    @JvmField
    internal val rootView: View = LayoutInflater.from(context).inflate(R.layout.awoo_tag_view, this, true)

    /**
     * Each lookup runs on first access, which always follows inflation because rootView is
     * initialised first.
     */
    private val tagListSingleLineScrollView by lazy { rootView.findViewById<HorizontalScrollView>(R.id.tag_list_single_line_scrollview) }
    private val tagListSingleLine by lazy { rootView.findViewById<ChipGroup>(R.id.tag_list_single_line) }
    private val tagListMultiLine by lazy { rootView.findViewById<ChipGroup>(R.id.tag_list_multi_line) }
    private val lookingTagListView by lazy { rootView.findViewById<ChipGroup>(R.id.this_looking_tag_list) }
    private val lookingView by lazy { rootView.findViewById<Group>(R.id.this_look_group) }

    var trackingPage: String? = null
    var trackingSource: String? = null

    fun createChip(tagName: String?, childTagNameList: List<String?>?): View {
        // Chip needs a MaterialComponents theme, so it is wrapped in one here whatever the host
        // activity's theme is.
        return Chip(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light)).apply {
            text = tagName
            setChipBackgroundColorResource(R.color.cms_color_white)
            setTextColor(CmsColor.getInstance().getPrimaryText())
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setOnClickListener {
                // All whitespace is stripped from the logged tag name; for example "Red Dress" is
                // logged as "RedDress".
                AnalyticsTracker.getInstance().logSelectContent(
                    context.getString(R.string.fa_tag_module),
                    null,
                    tagName?.replace("\\s".toRegex(), ""),
                    trackingPage,
                    trackingSource,
                    null
                )
                Bundle().run {
                    // Null entries are dropped before the array is built; a null childTagNameList
                    // is stored as a null array.
                    putStringArray("com.torlanix.extra.tagCategoryKey", childTagNameList?.filterNotNull()?.toTypedArray())
                    // Inside apply, a bare this would be the launcher, so this@run is needed to
                    // reach the Bundle.
                    ActivityLauncher.create(TagCategoryFragment::class.java).apply {
                        bundle = this@run
                    }.launch(context)
                }
            }
        }
    }

    fun showTags(tagList: List<Android_nununiDataQuery.Tag>?, isSingleLine: Boolean) {
        // If either group already holds chips, the whole call is skipped, so later data with a
        // different mode or tags is ignored.
        if (!(tagListSingleLine.childCount > 0 || tagListMultiLine.childCount > 0)) {
            // A null or empty list gives the view zero height so it takes no space. LinearLayout
            // params are used, which matches a LinearLayout parent.
            layoutParams = if (tagList.isNullOrEmpty())
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                )
            else
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

            // Only one presentation stays visible: the single-line branch hides the multi-line
            // group, and the other branch hides the scroll view that wraps the single-line group.
            if (isSingleLine) {
                tagListMultiLine.visibility = View.GONE
                // This is always true here; it stops the group from wrapping so that its row
                // scrolls inside the HorizontalScrollView.
                tagListSingleLine.isSingleLine = isSingleLine
                tagList?.forEach() { tag: Android_nununiDataQuery.Tag ->
                    tagListSingleLine.addView(
                        createChip(
                            tag.text,
                            tag.textList
                        )
                    )
                }
            } else {
                tagListSingleLineScrollView.visibility = View.GONE
                tagList?.forEach() { tag: Android_nununiDataQuery.Tag ->
                    tagListMultiLine.addView(
                        createChip(
                            tag.text,
                            tag.textList
                        )
                    )
                }
            }
        }

    }

    /**
     * Chips are appended without clearing the group, so repeated calls add duplicates. Each chip's
     * child list contains only its own name.
     */
    fun setCurrentLook(input: Array<String>) {
        lookingView.visibility = View.VISIBLE
        input.forEach {
            lookingTagListView.addView(createChip(it, listOf(it)))
        }
    }
}
