/*
 * Quantity stepper made of a read-only number field between minus and plus buttons. Callers attach
 * click handlers through setMinusListener and setPlusListener and write the resulting count
 * through qty, which sets the text and refreshes both buttons. Changing maxQty refreshes them too.
 * updateButtonStates enables minus only above 1 and activates plus only below maxQty, and swaps in
 * red-tinted or disabled icons to match. A text watcher puts the cursor after the last digit
 * whenever the text changes.
 */
package com.torlanix.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.torlanix.shop.s039996.R
import app.shop.base.ui.theme.createTintedDrawableFromRes

class QtyLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var qty: Int
        get() {
            // A blank field is reset to 1 before parsing, so reading qty can itself write into the
            // field.
            if (qtyInput.text.isBlank())
                qtyInput.setText(1.toString())
            return (qtyInput.text.toString()).toInt()
        }
        set(value) {
            qtyInput.setText(value.toString())
            updateButtonStates(value)
        }

    /**
     * maximum of quantity.
     */
    var maxQty: Int = 0
        set(value) {
            field = value
            // Reads qty rather than the text, so a blank field becomes 1 before the states are
            // computed.
            updateButtonStates(this.qty)
        }

    private lateinit var minusButton: ImageButton
    private lateinit var plusButton: ImageButton
    private lateinit var qtyInput: EditText

    init {
        // Inflating with this as root attaches the layout here, so the lookups below search this
        // view's own children.
        with(inflate(context, R.layout.sku_qty_layout, this)) {
            val btnQtyMinus = findViewById<View>(R.id.addcart_btn_qty_minus)
            minusButton = btnQtyMinus as ImageButton

            val btnQtyPlus = findViewById<View>(R.id.addcart_btn_qty_plus)
            plusButton = btnQtyPlus as ImageButton

            val editText = findViewById<View>(R.id.addcart_qty)
            qtyInput = editText as EditText
        }
        qtyInput.apply {

            setText(1.toString())

            // The field is disabled so the user cannot type into it; its text changes only through
            // code such as the qty setter.
            isEnabled = false

            setOnClickListener(null)
            moveCursorToEnd()

            val qtyWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    moveCursorToEnd()
                }
            }
            addTextChangedListener(qtyWatcher)
        }
    }

    /**
     * update quantity buttons' color.
     */
    fun updateButtonStates(newQty: Int) {

        minusButton.isEnabled = (newQty > 1)

        // Plus uses the activated state, not enabled, so it stays clickable at the limit. For
        // example, with maxQty 5, qty 5 deactivates plus while qty 1 disables minus. With the
        // default maxQty of 0, plus is inactive until maxQty is set.
        plusButton.isActivated = (newQty < (maxQty))

        // The same red is passed as both tint arguments of each enabled icon.
        val tintColor = ContextCompat.getColor(context, R.color.cms_color_regularRed)

        if (plusButton.isActivated) {
            val plusDrawable = plusButton.context.createTintedDrawableFromRes(
                R.drawable.btn_item_add,
                tintColor,
                tintColor
            )
            plusButton.setImageDrawable(plusDrawable)
        } else {
            plusButton.setImageResource(R.drawable.btn_item_add_disable)
        }

        if (minusButton.isEnabled) {
            val minusDrawable = context.createTintedDrawableFromRes(
                R.drawable.btn_item_minus,
                tintColor,
                tintColor
            )
            minusButton.setImageDrawable(minusDrawable)
        } else {
            minusButton.setImageResource(R.drawable.btn_item_minus_disable)
        }
    }

    fun setMinusListener(listener: View.OnClickListener) {
        minusButton.setOnClickListener(listener)
    }

    fun setPlusListener(listener: View.OnClickListener) {
        plusButton.setOnClickListener(listener)
    }

    private fun moveCursorToEnd() {
        qtyInput.setSelection(qtyInput.length())
    }

    /** A corrected quantity was written back into the field. */
    fun onQtyCorrected() {
        moveCursorToEnd()
    }

    /** The field holds a new quantity within 1..maxQty. */
    fun onQtyChanged(newQty: Int) {
        updateButtonStates(newQty)
    }

    companion object {
        /** A tap on the layout goes to its quantity field, with the cursor after the last digit. */
        fun onQtyClick(layout: QtyLayout) {
            // Focus comes first so that the cursor is placed in the field that is now receiving
            // input.
            layout.qtyInput.requestFocus()
            layout.moveCursorToEnd()
        }

        /**
         * Exposes the private field so that outside code can reach the EditText directly.
         */
        fun getQtyEditText(layout: QtyLayout): EditText = layout.qtyInput
    }
}
