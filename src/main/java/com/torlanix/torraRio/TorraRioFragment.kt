/*
 * Presents a currency picker as a radio list, with a close button in the toolbar. onAttach builds
 * the language config and onCreateView inflates the layout into mView. onViewCreated adds one
 * radio per available currency and checks the current one. onActivityCreated sets the title, the
 * close icon and back handling. The code relies on this lifecycle order for mLocaleConfig and
 * mView to exist before they are read.
 */
package com.torlanix.torraRio

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.torlanix.shop.s039996.R
import app.settings.locale.LanguageConfig
import app.core.base.config.locale.getAvailableSwitchCurrencies
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.core.base.util.theme.createIconStateDrawable
import app.torrario.TorraRioBackClickListener
import app.torrario.TorraRioCheckedListener
import app.tracking.AnalyticsTracker
import com.torlanix.base.views.appcompat.ActionBarFragment

class TorraRioFragment : ActionBarFragment() {

    internal lateinit var mLocaleConfig: LanguageConfig
    private lateinit var mView: ViewGroup
    private lateinit var mRadioGroup: RadioGroup

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mLocaleConfig = LanguageConfig(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(getString(R.string.actionbar_title_switch_currency))

        /* 设置close */
        val toolbar = activity?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

        // The close icon comes from an icon string resource and is tinted with the current theme's
        // sub color.
        val drawable: StateListDrawable = createIconStateDrawable(
            context,
            iconResId = R.string.icon_common_close,
            normalColor = CmsColor.getInstance().getThemeColor(ThemeKey.current(), R.color.default_sub_theme_color)
        )
        toolbar?.setNavigationIcon(drawable)
        toolbar?.setNavigationOnClickListener(TorraRioBackClickListener(this@TorraRioFragment))
        setupToolbar(toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.mView = inflater.inflate(R.layout.switch_currency_fragment, container, false) as ViewGroup
        return this.mView
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to this screen is logged as a new view.
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_view_type_switch_currency), getString(R.string.actionbar_title_switch_currency), null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRadioGroup = mView.findViewById(R.id.switch_currency_radio_group)

        val currencies = LanguageConfig(requireContext()).getAvailableSwitchCurrencies()

        for (entry in currencies.entries) {
            val radio = LayoutInflater.from(context).inflate(R.layout.switch_lang_radio_option, mView, false) as RadioButton

            // Each label is the symbol, a space, then the name. The map key goes into the tag,
            // which identifies the currency separately from its label.
            val buttonText = String.format("%s %s", entry.value.symbol, entry.value.name)

            radio.text = buttonText
            radio.tag = entry.key
            mRadioGroup.addView(radio)

            val torraRio = mLocaleConfig.torraRio2
            // Only the entry whose key equals the configured currency is checked. If none matches,
            // the group starts with nothing selected.
            if (entry.key == torraRio) {
                mRadioGroup.check(radio.id)
            }
        }

        // The listener is attached after the loop, so the programmatic check above does not reach
        // it.
        mRadioGroup.setOnCheckedChangeListener(TorraRioCheckedListener(this@TorraRioFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
