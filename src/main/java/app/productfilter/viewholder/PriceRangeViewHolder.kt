/*
 * Binds the price range row of the filter list. It writes the row's hint and currency labels, and
 * it fills two inputs from a FilterItem.PriceRange. Two text watchers copy what the user types
 * back into that same item. The watchers are switched off while bind fills the inputs, so that
 * filling them does not count as user input. A focus flag, a scroll listener and a detach listener
 * work together to decide when the soft keyboard is hidden.
 */
package app.productfilter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.text.Editable
import android.text.TextWatcher
import app.R
import app.productfilter.wrapper.FilterItem
import price.format.PriceFormatHelper

class PriceRangeViewHolder(itemView: View) : BaseFilterViewHolder(itemView) {
    private val priceRangeHint: TextView = itemView.findViewById(R.id.product_filter_price_range_hint)

    private val lowerBoundTitle: TextView = itemView.findViewById(R.id.product_filter_lower_bound_title)
    private val upperBoundTitle: TextView = itemView.findViewById(R.id.product_filter_upper_bound_title)

    private val lowerBoundEdit: EditText = itemView.findViewById(R.id.product_filter_lower_bound_edit_text)
    private val upperBoundEdit: EditText = itemView.findViewById(R.id.product_filter_upper_bound_edit_text)

    private val rangeDivider: View = itemView.findViewById(R.id.product_filter_price_range_divider)

    /**
     * Set by FocusChangeListener when either input gains or loses focus. The scroll listener reads
     * it and clears it.
     */
    private var editFocused = false

    private val lowerWatcher = LowerBoundWatcher()
    private val upperWatcher = UpperBoundWatcher()

    companion object {
        // Asks the InputMethodManager of the view's context to hide the keyboard for the view's
        // window. If the view, its context or the service is null, it does nothing.
        private fun hideKeyboard(holder: PriceRangeViewHolder, view: View?) {
            view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                if (it is InputMethodManager) {
                    it.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    init {
        // The first scroll change after an input gains focus only clears the flag, so the keyboard
        // stays open. Every later scroll change hides the keyboard.
        itemView.viewTreeObserver.addOnScrollChangedListener {
            if (editFocused) {
                editFocused = false
            } else {
                hideKeyboard(this, itemView)
            }
        }
        // The keyboard is also hidden when the row leaves the window, for example when it is
        // recycled or the list goes away.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View?) {
            }

            override fun onViewDetachedFromWindow(view: View?) {
                hideKeyboard(this@PriceRangeViewHolder, itemView)
            }
        })
        lowerBoundEdit.addTextChangedListener(lowerWatcher)
        lowerBoundEdit.onFocusChangeListener = FocusChangeListener(this)

        upperBoundEdit.addTextChangedListener(upperWatcher)
        upperBoundEdit.onFocusChangeListener = FocusChangeListener(this)
    }

    @SuppressLint("StringFormatInvalid")
    override fun bind(wrapper: FilterItem) {
        // The adapter can hand this holder any FilterItem. Items that are not PriceRange leave the
        // row unchanged.
        if (wrapper !is FilterItem.PriceRange) {
            return
        }

        // FilterDataObserver sets expanded only on the last item of the list. So the divider is
        // hidden only on the final row.
        rangeDivider.visibility = if (wrapper.expanded) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // keep the watchers from writing back while the inputs are filled from the wrapper
        lowerWatcher.wrapper = wrapper
        upperWatcher.wrapper = wrapper
        lowerWatcher.active = false
        upperWatcher.active = false

        // The hint joins three string resources. The middle one is formatted with the lower bound,
        // prefixed by the currency symbol, and with the upper bound, which gets no symbol.
        priceRangeHint.text = with (itemView.context) {
            getString(R.string.search_price_range_1) +
            getString(R.string.search_price_range_2,
                PriceFormatHelper.getCurrencySymbol() + PriceFormatHelper.extractCurrency(PriceFormatHelper.format(wrapper.priceLowerBound).toString()),
                "${PriceFormatHelper.extractCurrency(PriceFormatHelper.format(wrapper.priceUpperBound).toString())}") +
            getString(R.string.search_price_range_3)
        }

        lowerBoundTitle.text = PriceFormatHelper.getCurrencySymbol()
        upperBoundTitle.text = PriceFormatHelper.getCurrencySymbol()

        // The inputs show the text the user typed earlier, not the numeric bounds. Because of
        // this, typed text survives when the row is rebound.
        lowerBoundEdit.setText(wrapper.priceLowerBoundInput)
        upperBoundEdit.setText(wrapper.priceUpperBoundInput)

        // From here on, each text change writes into the wrapper bound last. The holder is
        // recycled, so the watchers must always point at the current item.
        lowerWatcher.active = true
        upperWatcher.active = true
    }

    /**
     * Copies the lower input's final text into priceLowerBoundInput. It does nothing when it is
     * inactive or has no wrapper yet.
     */
    class LowerBoundWatcher(
        var wrapper: FilterItem.PriceRange? = null,
        var active: Boolean = true,
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (active) wrapper?.priceLowerBoundInput = s.toString()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Does the same as LowerBoundWatcher, but for the upper input and priceUpperBoundInput.
     */
    class UpperBoundWatcher(
        var wrapper: FilterItem.PriceRange? = null,
        var active: Boolean = true,
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (active) wrapper?.priceUpperBoundInput = s.toString()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Both inputs share this listener type. Any focus change on either input updates the holder's
     * single editFocused flag.
     */
    class FocusChangeListener(private val holder: PriceRangeViewHolder) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            holder.editFocused = hasFocus
        }
    }

}
