/*
 * Shows a header with informational text and, when asked, a button that opens this app's system
 * notification settings while notifications are off. setInfoStrings fills the text once and
 * records whether the notification check is wanted, running it at once if so.
 * updateNotificationButton hides the button when notifications are allowed, or otherwise wires it
 * to launch the settings screen. Because that flag stays set, onResume repeats the check, so
 * coming back from the settings screen hides the button if the user turned notifications on.
 */
package com.torlanix.trace.view

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import com.torlanix.shop.s039996.R
import app.ui.theme.CmsColor
import app.util4.bind
import com.torlanix.base.mvvm.customview.LifecycleLinearLayout

class InfoHeaderView @JvmOverloads constructor(
    val mContext: Context,
    val attr: AttributeSet? = null
) : LifecycleLinearLayout(mContext, attr) {

    private val rootView: View = LayoutInflater.from(context).inflate(
        R.layout.viewholder_trace_notification_header, this, true
    )

    private val informationText by rootView.bind<TextView>(
        R.id.notification_information
    )

    /**
     * Set only by setInfoStrings; while true, each onResume re-evaluates the button.
     */
    private var pendingNotificationCheck = false

    private val notificationButtonLazy = rootView.bind<TextView>(
        R.id.button_notification_permission
    )

    private var channelId: String? = null

    init {
        // notificationButton is a getter over notificationButtonLazy, which is initialized above
        // this block, so it can be used here although it is declared further down.
        CmsColor.instance.applyToView(notificationButton)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            // Takes the first channel whose visible name equals the channel_name string; if none
            // matches, channelId stays null and the settings intent carries no channel extra.
            channelId = NotificationManagerCompat.from(context).notificationChannels.find { notificationChannel ->
                notificationChannel.name == mContext.getString(R.string.channel_name)
            }?.id
    }

    override fun onResume(owner: LifecycleOwner) {
        if (pendingNotificationCheck)
            updateNotificationButton()
        super.onResume(owner)
    }

    private val notificationButton: TextView
        get() = notificationButtonLazy.value

    private fun isNotificationEnable(): Boolean {
        // If the view has no context, notifications are treated as enabled, so the button is
        // hidden.
        val context = context ?: return true

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Both the app-wide switch and the matching channel must allow notifications; with no
            // matching channel, find yields null, null differs from IMPORTANCE_NONE, and only the
            // app-wide switch decides.
            NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            NotificationManagerCompat
                .from(context)
                .notificationChannels
                .find { notificationChannel -> notificationChannel.name == mContext.getString(R.string.channel_name) }
                ?.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    fun updateNotificationButton() {
        notificationButton.apply {
            if (isNotificationEnable()) {
                visibility = View.GONE
            } else {
                // Installed each time the button is shown, replacing any earlier listener.
                setOnClickListener {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, mContext.packageName)
                        channelId?.let { putExtra(Settings.EXTRA_CHANNEL_ID, it) }
                        // Needed because mContext need not be an Activity, and starting an
                        // activity from a non-Activity context requires a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    mContext.startActivity(intent)
                }
                visibility = View.VISIBLE
            }
        }
    }

    fun setInfoStrings(
        infoString: List<SpannableString>,
        notificationEnable: Boolean = false
    ) {
        val infoText = informationText.text
        // Strings are appended only into an empty or blank field, so repeated calls neither
        // duplicate nor replace text already shown.
        if (infoText.isBlank()) {
            infoString.forEach {
                informationText.append(it)
            }
        }

        pendingNotificationCheck = notificationEnable
        if (notificationEnable)
            updateNotificationButton()
    }
}
