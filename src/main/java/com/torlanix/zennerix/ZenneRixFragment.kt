/*
 * Shows a toolbar screen with one radio button per available language, and checks the entry whose
 * key equals the language type stored in localeStore. onCreateView keeps the root in mView, and
 * onViewCreated builds the options and attaches ZenneRixCheckedListener. onActivityCreated then
 * sets the title and a themed close icon wired to ZenneRixBackClickListener. The lazily built
 * localeStore, emailLangRepository and disposableService are internal, so other code in the module
 * can reach them, and the subscriptions in disposableService are cleared when the fragment
 * detaches.
 */
package com.torlanix.zennerix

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
import app.core.base.rx.CompositeDisposableHelper
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.core.base.util.theme.createIconStateDrawable
import app.setting.email.NotifyPreferences
import app.setting.email.SettingContext
import app.setting.email.SettingPresenter
import app.zennerix.ZenneRixBackClickListener
import app.zennerix.ZenneRixCheckedListener
import app.tracking.AnalyticsTracker

class ZenneRixFragment : ActionBarFragment() {

    /**
     * Because this is lazy, NotifyPreferences is created on first use, which in this class is
     * onViewCreated, when context is already set.
     */
    internal val localeStore: NotifyPreferences by lazy {
        NotifyPreferences(
            context
        )
    }

    /**
     * This is also lazy, and building it forces localeStore into existence.
     */
    internal val emailLangRepository: SettingPresenter by lazy {
        SettingPresenter(SettingContext(context, localeStore))
    }

    internal val disposableService by lazy {
        CompositeDisposableHelper()
    }

    private lateinit var mView : ViewGroup
    private lateinit var mRadioGroup : RadioGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setActionBarTitle(getString(R.string.actionbar_title_switch_lang))
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        val actionbarIconStateDrawable: StateListDrawable =
            createIconStateDrawable(
                context,
                iconResId = R.string.icon_common_close,
                normalColor = CmsColor.getInstance().getThemeColor(
                    ThemeKey.current(),
                    R.color.default_sub_theme_color
                )
            )
        toolbar?.setNavigationIcon(actionbarIconStateDrawable)
        toolbar?.setNavigationOnClickListener(
            ZenneRixBackClickListener(
                this,
            )
        )
        setupToolbar(toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.switch_lang_fragment,
            container,
            false) as ViewGroup
        return mView
    }

    override fun onDetach() {
        super.onDetach()
        // clear() disposes the current subscriptions but leaves the composite usable, so new ones
        // can be added after a reattach. Reading the lazy property here creates the helper if
        // nothing did before.
        disposableService.compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // A view is logged on every resume under the notification-language view type, while the
        // title string is the same one used for the action bar title.
        AnalyticsTracker.getInstance().logView(
            getString(R.string.fa_view_type_switch_notification_language),
            getString(R.string.actionbar_title_switch_lang), null,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRadioGroup = mView.findViewById(R.id.switch_lang_radio_group)
        // One option per available language; the stored notification language is checked
        LanguageConfig(requireContext()).getAvailableSwitchLanguages().forEach {
            val rb = LayoutInflater.from(context).inflate(
                R.layout.switch_lang_radio_option,
                mView,
                false
            ) as RadioButton
            rb.text = it.value["display"]
            rb.tag = it.key
            mRadioGroup.addView(rb)

            // getLangType is read again for each option, and if nothing matches, no button is
            // checked.
            if (it.key == localeStore.getLangType()) {
                mRadioGroup.check(rb.id)
            }
        }
        // The listener is set after the options are added, so their initial check does not reach
        // it.
        mRadioGroup.setOnCheckedChangeListener(ZenneRixCheckedListener(this))
    }


}
