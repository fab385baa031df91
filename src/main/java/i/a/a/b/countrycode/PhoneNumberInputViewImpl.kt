/*
 * Binds the phone login layout to the presenter: it wires the keyboard Done action to
 * confirmation, shows the country-code field and a picker dialog, and renders error dialogs and
 * error styles. The presenter pushes state in through setCountryCode and setCountryCodeEnabled,
 * while the view reads countryList and selectedCountry back from it before opening the picker. The
 * country field starts grey and unclickable and becomes usable only when the presenter enables it
 * after a fetch. The last picker shown is kept in dialog so its close and select listeners can
 * dismiss it.
 */
package i.a.a.b.countrycode

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.data.model.login.CountryProfile
import app.main.R as MainR
import app.main.feature.common.R as CommonR
import app.main.feature.login.R
import app.ui.theme.showLoginConfirmDialog
import app.lib.core.util.ErrorReporter
import login.country.CountryListAdapter

class PhoneNumberInputViewImpl(
    private val presenter: PhoneNumberInputPresenter,
    view: View
) : LoginInputController {

    private val context: Context = view.context
    private val phoneNumberView: CustomInputTextLayout = view.findViewById(R.id.id_et_phone)
    private val countryCodeView: TextView = view.findViewById(R.id.id_tv_country_code)
    /**
     * Holds the most recent picker; it is replaced each time showCountryListDialog runs and
     * dismissed by the close button or a selection.
     */
    private var dialog: AlertDialog? = null

    /**
     * Stateless objects, so one instance serves every error dialog of its kind.
     */
    private object PhoneFormatErrorDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private object ErrorDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    init {
        countryCodeView.setBackgroundResource(CommonR.drawable.bg_login_input_phone_et)
        countryCodeView.setTextColor(
            ContextCompat.getColor(
                context,
                MainR.color.phone_number_input_text_place_holder
            )
        )
        // Stays unclickable until the presenter's updateLoadingState runs after a fetch ends.
        countryCodeView.isClickable = false
        phoneNumberView.setOnEditListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME Done action confirms; returning false for other actions leaves them
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.confirmPhoneNumber()
                    return true
                }
                return false
            }
        })

        phoneNumberView.setupEditAction()
        countryCodeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // With no list or no selection, a tap disables the field and fetches again; the
                // fetch's doFinally resets clickability through updateLoadingState, and a
                // successful response opens the picker.
                if (presenter.countryList.isNullOrEmpty() || presenter.selectedCountry == null) {
                    countryCodeView.isClickable = false
                    presenter.loadCountryProfiles()
                    return
                }
                showCountryListDialog()
            }
        })
    }

    override fun setCountryCodeEnabled(enabled: Boolean) {
        countryCodeView.isClickable = enabled
        // Enabled shows black text with a dropdown icon; disabled greys the text and removes the
        // icon.
        if (enabled) {
            countryCodeView.setTextColor(Color.BLACK)
            val drawable = context.getDrawable(R.drawable.ic_icon_dropdown)
            countryCodeView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
        } else {
            countryCodeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    MainR.color.phone_number_input_text_disable_color
                )
            )
            countryCodeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    override fun getPhoneNumber(): String = phoneNumberView.text

    override fun setCountryCode(selectedCountryCode: String) {
        countryCodeView.text = selectedCountryCode
    }

    override fun showFormatError() {
        showLoginConfirmDialog(
            context,
            "",
            context.resources.getString(R.string.login_main_cellphone_format_error_tip),
            PhoneFormatErrorDismissListener, null
        )
        phoneNumberView.showErrorStyle()
    }

    override fun showKeyboard() {
        ErrorReporter.showKeyboard(context, phoneNumberView)
    }

    override fun hideKeyboard() {
        ErrorReporter.hideKeyboard(context, phoneNumberView)
    }

    override fun showPhoneNumberError() {
        // Only the country field is restyled, marking that no country has been chosen yet.
        countryCodeView.setBackgroundResource(CommonR.drawable.bg_login_input_phone_error_et)
        countryCodeView.setTextColor(Color.RED)
    }

    override fun showCountryListDialog() {
        // Guards the !! reads below, because the presenter calls this on fetch success even when
        // the list may be empty.
        if (presenter.countryList.isNullOrEmpty() || presenter.selectedCountry == null) return

        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.login_dialog_select_country, null)

        val countryList: List<CountryProfile> = presenter.countryList!!
        val selectedCountry: CountryProfile = presenter.selectedCountry!!
        val closeListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog?.dismiss()
            }
        }

        val onSelectedListener: OnCountrySelectedListener = object : OnCountrySelectedListener {
            override fun onCountrySelected(countryProfile: CountryProfile) {
                // Clears error styling on the phone field before passing the choice to the
                // presenter, which then refreshes the code text and clickability.
                phoneNumberView.editText.setBackgroundResource(CommonR.drawable.bg_login_input_phone_et)
                phoneNumberView.editText.setTextColor(Color.BLACK)
                phoneNumberView.editText.setTypeface(Typeface.DEFAULT)
                presenter.setSelectedCountry(countryProfile)
                dialog?.dismiss()
            }
        }

        val closeView: TextView = dialogView.findViewById(R.id.login_country_list_dialog_close)
        val countryListView: RecyclerView =
            dialogView.findViewById(R.id.login_coutry_list_dialog_list)

        closeView.setOnClickListener(closeListener)
        countryListView.setHasFixedSize(true)
        countryListView.layoutManager = LinearLayoutManager(dialogView.context)
        countryListView.adapter = CountryListAdapter(
            dialogView.context,
            countryList,
            selectedCountry,
            onSelectedListener
        )
        // Finds the selected country by id so the list opens scrolled to it; e.g. with ids [3, 7,
        // 9] and selection 7, pos becomes 1. If the id is absent, the list stays at the top.
        var pos = 0
        for (i in 0 until countryList.size) {
            if (countryList[i].id == selectedCountry.id) {
                pos = i
                break
            }
        }
        countryListView.scrollToPosition(pos)

        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        // show() both builds and displays the dialog and returns it, which is what the listeners
        // dismiss.
        dialog = builder.show()
    }

    override fun showError(message: String) {
        // Same dialog form as the format error, but with the presenter's message.
        showLoginConfirmDialog(context, "", message, ErrorDismissListener, null)
        phoneNumberView.showErrorStyle()
    }
}
