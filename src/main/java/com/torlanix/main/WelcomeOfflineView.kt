/*
 * Builds the offline screen from the offline_view_v2 layout, with a reconnect button, an optional
 * member-card button and a progress bar. All wiring happens once in init. The layout is inflated
 * into this view, the member-card button is shown only when the stored login preferences allow it,
 * and both buttons get drawn backgrounds. Clicks call whatever listener is stored at the moment of
 * the tap, so the setter methods can be called at any time after construction.
 */
package com.torlanix.main

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.torlanix.shop.s039996.R
import com.torlanix.base.views.foreground.ForegroundRelativeLayout

class WelcomeOfflineView(context: Context, attrs: AttributeSet) : ForegroundRelativeLayout(context, attrs, 0) {

    /**
     * Set only through setOnClickReconnectListener; while it is null, a reconnect tap does
     * nothing.
     */
    var reconnectListener: (() -> Unit)? = null
        private set
    var memberBarCodeListener: (() -> Unit)? = null
        private set

    /**
     * Exposed as a plain field for Java callers; in this class only showProgress changes its
     * visibility.
     */
    @JvmField
    val progressBar: ProgressBar

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.offline_view_v2, this, true)

        val welcomeMembercard = root.findViewById(R.id.welcome_show_membercard) as TextView
        progressBar = root.findViewById(R.id.welcome_progressbar)

        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
        var hasMemberBarCodeButton: Boolean
        val memberCode = preferenceManager.getString("com.login.member.barcode", "")!!
        // The button needs both a stored barcode and a barcode type, so a barcode with an empty
        // type leaves it hidden; the type is read only when the barcode is non-empty.
        hasMemberBarCodeButton = memberCode.isNotEmpty()
        if (hasMemberBarCodeButton) {
            val memberCodeType = preferenceManager.getString("com.login.member.barcodetype", "")!!
            hasMemberBarCodeButton = memberCodeType.isNotEmpty()
        }

        if (hasMemberBarCodeButton) {
            welcomeMembercard.visibility = View.VISIBLE
        } else {
            welcomeMembercard.visibility = View.GONE
        }
        // The listener is read at tap time rather than captured here, so one set after init is
        // still used.
        welcomeMembercard.setOnClickListener {
            memberBarCodeListener?.invoke()
        }

        val welcomeReconnect = root.findViewById(R.id.welcome_reconnect) as TextView
        welcomeReconnect.setOnClickListener {
            reconnectListener?.invoke()
        }

        welcomeMembercard.background = getMemberCardButtonBackground()
        welcomeReconnect.background = getReconnectButtonBackground()
    }

    /**
     * Outlined style with a 3 px stroke, a transparent fill and 12 px corners; the reconnect
     * button uses the same stroke color as a solid fill.
     */
    private fun getMemberCardButtonBackground(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setStroke(3, Color.parseColor("#ff5353")) // 外框顏色
        drawable.setColor(Color.TRANSPARENT) // 實體區塊顏色
        drawable.cornerRadius = 12.0f // 邊角圓弧
        return drawable
    }

    private fun getReconnectButtonBackground(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setStroke(3, Color.parseColor("#ff5353"))
        drawable.setColor(Color.parseColor("#ff5353"))
        drawable.cornerRadius = 12.0f
        return drawable
    }

    fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    fun setOnClickMemberBarCodeListener(onClick: () -> Unit) {
        memberBarCodeListener = onClick
    }

    fun setOnClickReconnectListener(onClick: () -> Unit) {
        reconnectListener = onClick
    }
}
