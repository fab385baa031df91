/*
 * Handles a radio choice of language. It reads the chosen button's tag, and only when the tag
 * differs from the stored value does it save the tag, log the choice, reset the sidebar state on a
 * drawer activity and open the homepage.
 */
package app.switchlang

import android.widget.RadioButton
import android.widget.RadioGroup
import com.torlanix.shop.s039996.R
import app.navigation.route.Router
import app.settings.locale.LanguageConfig
import app.tracking.AnalyticsTracker
import app.util.locale.LocaleUtils
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.switchlang.SwitchLangFragment

class SwitchLangCheckedListener(
    private val fragment: SwitchLangFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // RadioGroup passes -1 when the selection is cleared, so nothing is saved in that case.
        if (checkedId > -1) {
            val localeConfig = LanguageConfig(fragment.requireContext())
            val matchedView = group?.findViewById<RadioButton>(checkedId)
            val languageLabel = matchedView?.tag as String
            // Selecting the language already stored leaves settings, analytics and navigation
            // untouched.
            if (languageLabel != localeConfig.switchLanguage2) {
                localeConfig.switchLanguage = languageLabel
                AnalyticsTracker.getInstance().logSelectContent( // analytics
                    fragment.getString(R.string.fa_view_type_switch_language),
                    languageLabel,
                    LocaleUtils.run { localeConfig.getCurrentSwitchLangDisplayName() },
                    fragment.getString(R.string.fa_view_type_switch_language),
                    null,
                    null
                )

                val activity = fragment.context
                // The reset runs only if the context is a NyBaseDrawerActivity, and other hosts
                // skip it; the homepage opens either way.
                if (activity != null) {
                    (activity as? NyBaseDrawerActivity)?.sidebarPresenter?.resetRefereeState()
                }
                Router.openHomepage(fragment.context)
            }
        }
    }
}
