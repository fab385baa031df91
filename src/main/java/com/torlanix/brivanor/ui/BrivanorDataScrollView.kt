/*
 * Builds the profile form inside a vertical LinearLayout. setup starts a coroutine on the main
 * thread that fetches the field definitions and keeps the ones in use. showFields then turns each
 * into a label plus an input from the factory, indexed by column name. The listener hears
 * onLayoutCreated and a not-ready state before loading, then onLayoutCompleted and a ready state
 * once the fields are shown. All later calls work through the fields list and the inputs map, so
 * they do nothing until a load has finished.
 */
package com.torlanix.brivanor.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.MemberPrefs
import app.R
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.core.ui.MemberzoneFieldFactory
import lib.reactive.util.ErrorReporter
import com.torlanix.data.model.brivanor.VipMemberItemCommon
import com.torlanix.data.model.brivanor.VipMemberPostData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The member profile form: loads the profile fields the shop asks for, shows one labelled input
 * per field (built by the field factory), and gives the filled values as the post data of the
 * save request. A member-rights checkbox closes the form.
 */
class BrivanorDataScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    interface OnLayoutListener {
        /** The fields are laid out with their loaded values. */
        fun onLayoutCompleted(view: LinearLayout)

        /** The empty form exists, before the fields are loaded. */
        fun onLayoutCreated(view: LinearLayout)

        /** The form can (or can no longer) be saved. */
        fun onReadyStateChanged(isReady: Boolean)
    }

    /**
     * Holds the labels, the inputs and the checkbox; it is the scroll view's only child.
     */
    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Created once and added again at the end of every rebuilt form, so its checked state survives
     * a reload.
     */
    private val memberRightCheckBox = CheckBox(context).apply { setText(R.string.member_zone_member_right_agree) }
    /**
     * The loaded definitions in display order; validation and refreshFields walk this list.
     */
    private val fields = mutableListOf<VipMemberItemCommon>()
    /**
     * One input per column name; a later field with the same column name replaces the earlier
     * entry here, though both stay on screen.
     */
    private val inputs = mutableMapOf<String, EditText>()
    private var fieldFactory: MemberzoneFieldFactory? = null
    private var listener: OnLayoutListener? = null
    /**
     * The scope of the running load; a new setup cancels the old scope, so only the latest answer
     * builds the form.
     */
    private var scope: CoroutineScope? = null

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: OnLayoutListener) {
        this.listener = listener
    }

    /**
     * Loads the profile fields (with the given rule set) and lays them out; the request ends when
     * [disposables] is cleared or the view is detached.
     */
    fun setup(factory: MemberzoneFieldFactory, ruleEnum: Int, disposables: CompositeDisposable) {
        fieldFactory = factory
        listener?.onLayoutCreated(container)
        listener?.onReadyStateChanged(false)
        // SupervisorJob keeps one failed child from cancelling the whole scope; the Main
        // dispatcher lets the result touch views directly.
        val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope?.cancel()
        scope = loadScope
        // Clearing the caller's disposables also cancels this load.
        disposables.add(Disposables.fromAction { loadScope.cancel() })
        loadScope.launch {
            try {
                // A member without a card id is asked for with 0.
                val response = ApiClientCoroutines.webApiClient.getVIPMemberItem(
                    AppConfig.shopId,
                    MemberPrefs().getCardId() ?: 0L,
                    ruleEnum,
                    AppConfig.version,
                    true
                )
                // A missing body, datum or member list becomes an empty list, which still builds a
                // form that holds only the checkbox.
                val members = response.body()?.getDatum()?.getMembers().orEmpty()
                showFields(members.filter { it.isIsUsing() })
            } catch (e: Exception) {
                // A failure is reported and leaves the form empty and not ready, as set before the
                // load.
                ErrorReporter.report(e)
            }
        }
    }

    private fun showFields(items: List<VipMemberItemCommon>) {
        // Without a factory nothing is built.
        val factory = fieldFactory ?: return
        fields.clear()
        inputs.clear()
        // Removes everything, including the checkbox, so that a reload does not duplicate views.
        container.removeAllViews()
        for (item in items) {
            val label = TextView(context).apply {
                // Required fields get a trailing asterisk, so a name of Phone is shown as "Phone
                // *".
                text = if (item.isIsRequire()) "${item.customName} *" else item.customName
            }
            val input = factory.createInput(item)
            container.addView(label)
            container.addView(input)
            fields.add(item)
            inputs[item.columnName] = input
        }
        container.addView(memberRightCheckBox)
        listener?.onLayoutCompleted(container)
        listener?.onReadyStateChanged(true)
    }

    /** Shows each field's loaded value again. */
    fun refreshFields() {
        for (item in fields) {
            // Fields without an input are skipped.
            inputs[item.columnName]?.setText(item.value)
        }
    }

    /** Fields bound to the member's card or marked read-only cannot be changed by the member. */
    fun applyMemberFieldRules() {
        for (item in fields) {
            if (item.isIsBound() || item.isIsReadOnly()) {
                inputs[item.columnName]?.let { input ->
                    input.isEnabled = false
                    input.setOnClickListener(null)
                }
            }
        }
    }

    fun setCity(value: String?) {
        // Sets both the old and the new city column; only the one present in the form changes.
        setValue(VipMemberItemCommon.TYPE.ADDRESS_CITY, value)
        setValue(VipMemberItemCommon.TYPE.ADDRESS_NEW_CITY, value)
    }

    fun setDistrict(value: String?) = setValue(VipMemberItemCommon.TYPE.ADDRESS_DISTRICT, value)

    private fun setValue(type: VipMemberItemCommon.TYPE, value: String?) {
        // The key is the type's toString, which must equal the field's column name for the input
        // to be found.
        inputs[type.toString()]?.setText(value)
    }

    /** Every required field has a value. */
    fun isInputValid(): Boolean = missingFields().isEmpty()

    /** The names of the required fields that are still empty, separated by commas. */
    fun getWrongText(): String = missingFields().joinToString(", ") { it.customName ?: it.columnName }

    fun isMemberRightChecked(): Boolean = memberRightCheckBox.isChecked

    private fun missingFields(): List<VipMemberItemCommon> =
        fields.filter { it.isIsRequire() && inputs[it.columnName]?.text.isNullOrBlank() }

    /** The entered values by column name, for the member's card. */
    fun getPostData(): VipMemberPostData {
        val values = HashMap<String, String>()
        for ((columnName, input) in inputs) {
            // Every input is sent, including empty and read-only ones.
            values[columnName] = input.text.toString()
        }
        // A member without a card id is sent with 0.
        return VipMemberPostData(values, AppConfig.shopId, MemberPrefs().getCardId() ?: 0L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the load, so an answer that comes later does not fill a detached form.
        scope?.cancel()
        scope = null
    }

    companion object {
        /** The rule set of the member profile fields that the member zone asks for. */
        const val LANGUAGE_ID = 1
    }
}
