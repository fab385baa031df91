/*
 * Shows a toolbar screen with one radio button per entry from getAvailableSwitchLanguages, and
 * checks the entry whose key equals switchLanguage2. onCreateView inflates the root and keeps it
 * in mView, and onViewCreated then fills mRadioGroup from it. onActivityCreated sets the title and
 * gives the activity's toolbar a themed close icon. Checked changes go to
 * SwitchLangCheckedListener, navigation clicks go to SwitchLangBackClickListener, and each resume
 * logs a view to AnalyticsTracker.
 */
package com.torlanix.switchlang

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.Toolbar

import com.torlanix.base.views.appcompat.ActionBarFragment

import app.core.R
import app.settings.locale.LanguageConfig
import app.core.base.config.locale.getAvailableSwitchLanguages
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.ui.theme.createIconStateDrawable
import app.switchlang.SwitchLangBackClickListener
import app.switchlang.SwitchLangCheckedListener
import app.tracking.AnalyticsTracker

class SwitchLangFragment : ActionBarFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle calls
     * afterwards, so it is initialized by the time it is read.
     */
    private lateinit var mView : ViewGroup
    private lateinit var mRadioGroup : RadioGroup
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setActionBarTitle(getString(R.string.actionbar_title_switch_lang))
        // The toolbar belongs to the activity, not this fragment's layout, so if the activity or
        // the toolbar is absent, the safe calls skip the icon and the listener.
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        val actionbarIconStateDrawable: StateListDrawable =
            createIconStateDrawable(
                requireContext(),
                icon = R.string.icon_common_close,
                color = CmsColor.getInstance().getThemeColor(
                    ThemeKey.current(),
                    R.color.default_sub_theme_color
                )
            )
        toolbar?.setNavigationIcon(actionbarIconStateDrawable)
        toolbar?.setNavigationOnClickListener(
            SwitchLangBackClickListener(
                this
            )
        )
        setupToolbar(toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.switch_lang_fragment,
                                    container,
                                    false) as ViewGroup
        return mView
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().logView(
            getString(R.string.fa_view_type_switch_language),
            getString(R.string.actionbar_title_switch_lang), null,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRadioGroup = mView.findViewById(R.id.switch_lang_radio_group)
        val languageConfig = LanguageConfig(requireContext())
        // One option per available language; the current app language is checked
        languageConfig.getAvailableSwitchLanguages().forEach {
            val rb = LayoutInflater.from(context).inflate(
                R.layout.switch_lang_radio_option,
                mView,
                false
            ) as RadioButton
            // Each entry's value is a map, and a missing "display" key leaves the button without
            // text.
            rb.text = it.value["display"]
            rb.tag = it.key
            // If the option layout gives the button no id, RadioGroup assigns one on addView, so
            // check must come after it. If no key matches switchLanguage2, no button is checked.
            mRadioGroup.addView(rb)
            if (it.key == languageConfig.switchLanguage2) {
                mRadioGroup.check(rb.id)
            }
        }
        // The listener is registered after the loop, so the check calls above do not reach it.
        mRadioGroup.setOnCheckedChangeListener(SwitchLangCheckedListener(this))
    }
}
