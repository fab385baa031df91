/*
 * A ConstraintLayout that acts as the ToolboxView for a presenter, showing floating pin and box
 * icons and a bottom-anchored dialog with up to six toolbox slots. The presenter is created and
 * started on each attach and cleared on detach, and it drives the view through the show, hide and
 * openUrl callbacks. Tapping a slot logs analytics, reports the slot index to the presenter and
 * dismisses the dialog. Dismissing restores the pin and box visibility saved when the dialog
 * opened.
 */
package com.torlanix.floatingtoolbox.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.transition.AutoTransition
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.ktx.android.view.activity
import app.util4.layoutInflater
import app.main.R
import app.config.AppConfig
import app.config.CmsConfig
import app.util2.ImageLoader
import app.main.base.util.navigation.getDeepLinkResolver
import app.main.navigator.isAppWebViewUrl
import app.main.navigator.launchExternalBrowserActivity
import app.main.navigator.launchInAppBrowserActivity
import app.main.toolbox.ToolboxPresenter
import app.main.toolbox.ToolboxPresenterImpl
import app.main.toolbox.ToolboxRepository
import app.main.toolbox.ToolboxView
import app.main.toolbox.data.ToolboxBffSource
import app.main.toolbox.data.ToolboxDataStore
import app.toolbox.dialog.DismissDialogClickListener
import app.toolbox.item.ToolboxItem
import app.toolbox.item.ToolboxItemType
import app.tracking.AnalyticsTracker
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import unnamed.FloatingToolboxClickListener

class FloatingToolbox(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), ToolboxView {

    /**
     * A new instance replaces this on every attach; reading it before the first onAttachedToWindow
     * throws, so item clicks and detach depend on attach having run.
     */
    lateinit var presenter: ToolboxPresenter

    /**
     * Triple order defines the slot index used by showItems and reported on click: the first
     * triple is slot 0, so at most six items can be shown.
     */
    private val dialogIds = listOf(
        Triple(
            R.id.floating_toolbox_dialog_group_1,
            R.id.floating_toolbox_dialog_icon_1,
            R.id.floating_toolbox_dialog_name_1
        ),
        Triple(
            R.id.floating_toolbox_dialog_group_2,
            R.id.floating_toolbox_dialog_icon_2,
            R.id.floating_toolbox_dialog_name_2
        ),
        Triple(
            R.id.floating_toolbox_dialog_group_3,
            R.id.floating_toolbox_dialog_icon_3,
            R.id.floating_toolbox_dialog_name_3
        ),
        Triple(
            R.id.floating_toolbox_dialog_group_4,
            R.id.floating_toolbox_dialog_icon_4,
            R.id.floating_toolbox_dialog_name_4
        ),
        Triple(
            R.id.floating_toolbox_dialog_group_5,
            R.id.floating_toolbox_dialog_icon_5,
            R.id.floating_toolbox_dialog_name_5
        ),
        Triple(
            R.id.floating_toolbox_dialog_group_6,
            R.id.floating_toolbox_dialog_icon_6,
            R.id.floating_toolbox_dialog_name_6
        )
    )

    private val constraintSet = ConstraintSet()
    private var autoTransition = AutoTransition()
    private val pinView: ImageView
    private val boxView: ImageView
    /**
     * Resolved from dialogIds in the same order inside initToolboxDialog.
     */
    private lateinit var dialogItems: List<Triple<Group, ImageView, TextView>>
    lateinit var toolboxDialog: AlertDialog

    /**
     * Pin and box start hidden until the presenter calls showPin or showBox; initToolboxDialog
     * must run here because showItems uses the lateinit dialogItems and toolboxDialog.
     */
    init {
        val view = context.layoutInflater.inflate(R.layout.layout_floating_toolbox, this, true)
        constraintSet.clone(this)
        autoTransition.duration = 100L
        pinView = view.findViewById<ImageView>(R.id.floating_toolbox_pin).apply {
            setOnClickListener(FloatingToolboxClickListener(0, this@FloatingToolbox))
            isVisible = false
        }
        boxView = view.findViewById<ImageView>(R.id.floating_toolbox_box).apply {
            setOnClickListener(FloatingToolboxClickListener(1, this@FloatingToolbox))
            isVisible = false
        }
        initToolboxDialog()
    }

    override fun showBox() {
        boxView.isVisible = true
    }

    override fun showItems(items: List<ToolboxItem>) {
        // Iterates the six slots, not the items: with four items, slots 0 to 3 are filled and
        // shown, slots 4 and 5 are hidden, and any item past the sixth is never displayed.
        dialogItems.onEachIndexed { index, dialogItem ->
            val (group, icon, label) = dialogItem
            val item = items.getOrNull(index)
            if (item != null) {
                val type = item.itemId
                loadIcon(icon, type, item.imageUrlMobile)

                label.text = getItemName(type, item.customName)
                group.isVisible = true
                icon.setOnClickListener(ToolboxItemClickListener(item, label, index, this, items))
            } else {
                group.isVisible = false
            }
        }
        // Visibility is read before pin and box are hidden below, so the dismiss listener,
        // replaced on each call, restores the state from just before the dialog opened.
        val isPinVisible = pinView.isVisible
        val isBoxVisible = boxView.isVisible
        toolboxDialog.setOnDismissListener {
            pinView.visibility = if (isPinVisible) VISIBLE else GONE
            boxView.visibility = if (isBoxVisible) VISIBLE else GONE
        }
        pinView.visibility = GONE
        boxView.visibility = GONE
        toolboxDialog.show()
    }

    override fun hideBox() {
        boxView.isVisible = false
    }

    override fun openUrl(url: String) {
        var target: String? = url
        // If decoding throws, target keeps the raw url, so navigation still proceeds with the
        // undecoded string.
        try {
            target = URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            val errorMessage = "Url decode error: $e"
        } catch (e: IllegalArgumentException) {
            val errorMessage = "Url decode error: $e"
        }
        // Tried in order: a deep link target from the activity's resolver, then the in-app browser
        // for urls isAppWebViewUrl accepts, otherwise the external browser; an empty decoded
        // string does nothing.
        if (!target.isNullOrEmpty()) {
            val deepLinkResolver = activity.getDeepLinkResolver()
            val deepLinkTarget = deepLinkResolver?.resolveUrl(target)
            if (deepLinkTarget != null) {
                deepLinkTarget.navigate(context)
            } else if (target.isAppWebViewUrl(false)) {
                activity.launchInAppBrowserActivity(target)
            } else {
                activity.launchExternalBrowserActivity(target, false)
            }
        }
    }

    override fun showPin(type: ToolboxItemType, url: String?) {
        pinView.isVisible = true
        loadIcon(pinView, type, url)
    }

    override fun hidePin() {
        pinView.isVisible = false
    }

    private fun initToolboxDialog() {
        // Inflated without a parent because it becomes the dialog's content view, not a child of
        // this layout.
        val dialogView = context.layoutInflater.inflate(R.layout.layout_floating_toolbox_dialog, null)
        dialogItems = dialogIds.map { (groupId, iconId, nameId) ->
            Triple(
                dialogView.findViewById<Group>(groupId),
                dialogView.findViewById<ImageView>(iconId),
                dialogView.findViewById<TextView>(nameId)
            )
        }
        toolboxDialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()

        // The close glyph is a string drawn with an icon font from assets, so the text resource
        // and typeface must stay in step.
        dialogView.findViewById<TextView>(R.id.floating_toolbox_dialog_close).run {
            text = context.getText(R.string.icon_common_close)
            typeface = Typeface.createFromAsset(context?.assets, "fonts/iconEditor.ttf")
            setOnClickListener(DismissDialogClickListener(this@FloatingToolbox))
        }
        // Anchors the dialog to the bottom of the screen over a transparent window background, so
        // only the inflated layout's own background is drawn.
        toolboxDialog.window?.apply {
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * The six fixed types always show a localized built-in name and ignore customName; any other
     * type uses customName, or the empty-name string when it is null.
     */
    fun getItemName(type: ToolboxItemType, customName: String?): String {
        return when (type) {
            ToolboxItemType.Instagram -> context.getString(R.string.floating_toolbox_name_instagram)
            ToolboxItemType.Line -> context.getString(R.string.floating_toolbox_name_line)
            ToolboxItemType.Facebook -> context.getString(R.string.floating_toolbox_name_facebook)
            ToolboxItemType.Messenger -> context.getString(R.string.floating_toolbox_name_messeger)
            ToolboxItemType.Coupon -> context.getString(R.string.floating_toolbox_name_coupon)
            ToolboxItemType.StoreInfo -> context.getString(R.string.floating_toolbox_name_store_info)
            else -> customName ?: context.getString(R.string.floating_toolbox_name_empty)
        }
    }

    /**
     * Uses the same split as getItemName: fixed types get bundled drawables, other types load url
     * as a circular image, and a null url falls back to the empty icon.
     */
    private fun loadIcon(imageView: ImageView, type: ToolboxItemType, url: String?) {
        when (type) {
            ToolboxItemType.Instagram -> imageView.setImageResource(R.drawable.icon_floatingtoolbox_instagram)
            ToolboxItemType.Line -> imageView.setImageResource(R.drawable.icon_floatingtoolbox_line)
            ToolboxItemType.Facebook -> imageView.setImageResource(R.drawable.icon_floatingtoolbox_fb)
            ToolboxItemType.Messenger -> imageView.setImageResource(R.drawable.icon_floatingtoolbox_messenger)
            ToolboxItemType.Coupon -> imageView.setImageResource(R.drawable.icon_floatingtoolbox_coupon)
            ToolboxItemType.StoreInfo -> imageView.setImageResource(R.drawable.icon_floatingtoolbox_storeinfo)
            else -> if (url != null) {
                ImageLoader.getInstance(imageView.context).toCircleImageView(url, imageView)
            } else {
                imageView.setImageResource(R.drawable.icon_floatingtoolbox_empty)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Builds the repository and presenter anew on every attach with the current shop id, so a
        // reattached view never reuses the previous presenter.
        val bffSource = ToolboxBffSource(AppConfig.getShopId())
        val dataStore = ToolboxDataStore()
        val repository = ToolboxRepository(bffSource, dataStore, CmsConfig.getInstance())
        presenter = ToolboxPresenterImpl(repository, this)
        presenter.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.clear()
    }

    /**
     * Bound to one slot; index is both the slot position and the item's position in the list
     * passed to showItems.
     */
    private class ToolboxItemClickListener(
        private val item: ToolboxItem,
        private val label: TextView,
        private val index: Int,
        private val toolbox: FloatingToolbox,
        items: List<ToolboxItem>
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Logs analytics with the label text as displayed, then the presenter handles the
            // click by index, and dismissing last fires the listener that restores pin and box.
            sendAnalytics(toolbox, item.itemId.value, label.text.toString(), item.linkUrl)
            toolbox.presenter.onItemClick(index)
            toolbox.toolboxDialog.dismiss()
        }
    }

    companion object {
        /**
         * Logs a select-content event under the floating tool category string, with the item type
         * value as action, the displayed name as label and the item link as url; the two middle
         * arguments are always null.
         */
        @JvmStatic
        fun sendAnalytics(
            toolbox: FloatingToolbox,
            eventAction: String?,
            eventLabel: String?,
            url: String?
        ) {
            AnalyticsTracker.getInstance().logSelectContent(
                toolbox.context.getString(R.string.fa_floating_tool),
                eventAction,
                eventLabel,
                null,
                null,
                url
            )
        }
    }
}
