/*
 * Handles a radio choice in the fragment's list. It reads the chosen button's tag, and only when
 * the tag differs from the fragment's stored value does it save the tag, log it under the currency
 * view type, reset the drawer sidebar state and open the homepage.
 */
package app.torrario

import android.widget.RadioButton
import android.widget.RadioGroup
import com.torlanix.shop.s039996.R
import app.navigation.route.Router
import app.settings.locale.LanguageConfig
import app.tracking.AnalyticsTracker
import app.util.locale.LocaleUtils
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.torraRio.TorraRioFragment

class TorraRioCheckedListener(
    private val fragment: TorraRioFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // A checkedId of -1 means a cleared group, which is ignored.
        if (checkedId > -1) {
            val matchedView = group?.findViewById<RadioButton>(checkedId)
            val currencyLabel = matchedView?.tag as String
            if (currencyLabel != fragment.mLocaleConfig.torraRio2) {
                fragment.mLocaleConfig.torraRio = currencyLabel
                // The display name for analytics comes from a new LanguageConfig built after the
                // value is saved.
                AnalyticsTracker.getInstance().logSelectContent(
                    fragment.getString(R.string.fa_view_type_switch_currency),
                    currencyLabel,
                    with(LocaleUtils) { LanguageConfig(fragment.requireContext()).getCurrentTorraRioDisplayName() },
                    fragment.getString(R.string.fa_view_type_switch_currency),
                    null,
                    null
                )

                val activity = fragment.context
                // Here both the sidebar reset and the navigation run only while the fragment has a
                // context.
                if (activity != null) {
                    (activity as NyBaseDrawerActivity).sidebarPresenter?.resetRefereeState()
                    Router.openHomepage(activity)
                }
            }
        }
    }
}
