/*
 * Handles a radio choice of notification language. When the chosen tag differs from the stored
 * lang type and the fragment is attached, it saves the new value, records the change and logs it.
 * It then sends the repository's notify data, with the app version code, to the update endpoint.
 * CommonHelpers wraps the request, ZenneRixSubscriber handles the response, and the fragment's
 * composite disposable holds the subscription.
 */
package app.zennerix

import android.widget.RadioButton
import android.widget.RadioGroup
import com.torlanix.shop.s039996.R
import app.config.AppConfig
import app.settings.locale.LanguageConfig
import app.tracking.AnalyticsTracker
import app.util.locale.LocaleUtils
import app.util3.CommonHelpers
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.zennerix.ZenneRixFragment

class ZenneRixCheckedListener(
    private val fragment: ZenneRixFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // A cleared group reports -1 and is skipped.
        if (checkedId > -1) {
            val matchedView = group!!.findViewById<RadioButton>(checkedId)
            val newLang = matchedView.tag as String
            // Selecting the language already stored sends nothing.
            if (newLang != fragment.localeStore.langType) {
                val activity = fragment.context
                // Nothing is saved or sent while the fragment is detached.
                if (activity != null) {
                    // Save Lang Type
                    fragment.localeStore.saveEmailLangType(newLang)
                    // and into the stored settings that the update below sends
                    fragment.localeStore.recordChange("com.torlanix.email.lang.type", fragment.localeStore.prefs)

                    AnalyticsTracker.getInstance().logSelectContent(
                        fragment.getString(R.string.fa_view_type_switch_notification_language),
                        newLang,
                        with(LocaleUtils) { LanguageConfig(fragment.requireContext()).getLangDisplayName(newLang) },
                        fragment.getString(R.string.fa_view_type_switch_notification_language),
                        null,
                        null
                    )

                    // Call update api
                    val notifyData = fragment.emailLangRepository.notifyData
                    // Without notify data, the choice is saved locally but no request is made.
                    if (notifyData != null) {
                        val bindToLifecycle = CommonHelpers.applyFlowableTransform(
                            TorlaNixApiClient.getInstance().service.updateEmailNotificationSetting(
                                AppConfig.getInstance().versionCode,
                                notifyData
                            )
                        ).subscribeWith<ZenneRixSubscriber>(ZenneRixSubscriber(fragment))
                        // Adding the subscription to the composite lets it be disposed together
                        // with the fragment's other subscriptions.
                        fragment.disposableService.compositeDisposable.add(bindToLifecycle)
                    }
                }
            }
        }
    }
}
