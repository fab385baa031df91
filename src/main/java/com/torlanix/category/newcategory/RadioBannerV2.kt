/*
 * Shows three mode icons and keeps one of them tinted as selected. setRadioBannerOnClickListener
 * stores the listener and gives each icon a click handler. A click goes through setCheckedMode,
 * which first reports the matching ListViewMode to the listener and then retints the icons.
 * Calling setCheckedMode directly, for example to restore a saved mode, also fires the listener.
 * Until setRadioBannerOnClickListener runs, the icons do nothing when tapped.
 */
package com.torlanix.category.newcategory

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lib.common.ext.bindView
import com.torlanix.shop.s039996.R
import app.cache.ListViewMode
import app.menu.types.ListMode

/**
 * This button are using to switch grid mode in category
 */
class RadioBannerV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Can be assigned directly, but then the icons still have no click handlers;
     * setRadioBannerOnClickListener both sets this and wires the icons.
     */
    var clickListener: ModeChangeListener? = null
    fun interface ModeChangeListener {
        fun onModeChanged(mode: ListViewMode)
    }

    private val largeModeImage: ImageView by bindView(R.id.listmode_large)

    /**
     * Bound to listmode_middle; this icon is the one checked for ListMode.s, which reports GRID.
     */
    private val smallModeImage: ImageView by bindView(R.id.listmode_middle)
    /**
     * Bound to listmode_small; this icon is the one checked for ListMode.l, which reports LIST.
     */
    private val listModeImage: ImageView by bindView(R.id.listmode_small)

    init {
        // Inflates the children into this layout (attachToRoot true), so the bindView ids above
        // exist only after this init runs.
        LayoutInflater.from(context).inflate(R.layout.radiobanner_layout_v2, this, true)
    }

    /**
     * Every branch checks one icon and unchecks the other two, so the previous selection is always
     * cleared.
     */
    private fun setCheckedModeButtonStyle(value: ListMode) {
        when (value) {
            ListMode.b -> {
                setCheckedStyle(largeModeImage)
                setUnCheckedStyle(smallModeImage)
                setUnCheckedStyle(listModeImage)
            }
            ListMode.s -> {
                setUnCheckedStyle(largeModeImage)
                setCheckedStyle(smallModeImage)
                setUnCheckedStyle(listModeImage)
            }
            ListMode.l -> {
                setUnCheckedStyle(largeModeImage)
                setUnCheckedStyle(smallModeImage)
                setCheckedStyle(listModeImage)
            }
        }
    }

    private fun setCheckedStyle(v: ImageView) {
        v.imageTintList = ColorStateList.valueOf(context.getColor(R.color.cms_color_black))
    }

    private fun setUnCheckedStyle(v: ImageView) {
        // The only difference between the checked and unchecked styles is the color resource:
        // black here, black_40 in setUnCheckedStyle.
        v.imageTintList = ColorStateList.valueOf(context.getColor(R.color.cms_color_black_40))
    }

    /**
     * Index 0, 1 and 2 map to b, s and l, matching the order in which
     * setRadioBannerOnClickListener attaches these to the large, middle and small icons.
     */
    private class ModeClickListener(
        private val index: Int,
        private val banner: RadioBannerV2
    ) :
        View.OnClickListener {
        override fun onClick(p0: View?) {
            when (index) {
                0 -> banner.setCheckedMode(ListMode.b)
                1 -> banner.setCheckedMode(ListMode.s)
                2 -> banner.setCheckedMode(ListMode.l)
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The listener is told first and the icons are restyled after it returns; b maps to LARGE, s
     * to GRID and l to LIST. If no listener is set, only the tint changes.
     */
    fun setCheckedMode(mode: ListMode) {
        when (mode) {
            ListMode.b -> {
                clickListener?.onModeChanged(ListViewMode.LARGE)
                setCheckedModeButtonStyle(ListMode.b)
            }
            ListMode.s -> {
                clickListener?.onModeChanged(ListViewMode.GRID)
                setCheckedModeButtonStyle(ListMode.s)
            }
            ListMode.l -> {
                clickListener?.onModeChanged(ListViewMode.LIST)
                setCheckedModeButtonStyle(ListMode.l)
            }
        }
    }

    /**
     * Calling this again replaces the stored listener and installs fresh click handlers on all
     * three icons.
     */
    fun setRadioBannerOnClickListener(clickListener: ModeChangeListener) {
        this.clickListener = clickListener
        largeModeImage.setOnClickListener(ModeClickListener(0, this))
        smallModeImage.setOnClickListener(ModeClickListener(1, this))
        listModeImage.setOnClickListener(ModeClickListener(2, this))
    }
}
