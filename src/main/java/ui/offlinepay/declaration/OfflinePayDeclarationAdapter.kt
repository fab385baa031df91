/*
 * Shows payment declaration rows in a RecyclerView, with one of three layouts per row chosen by
 * the item's subclass. setItems replaces the whole backing list and redraws. getItemViewType maps
 * each subclass to a number, onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder hands the item at that position to its holder.
 */
package ui.offlinepay.declaration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.module.R
import app.checkout.offlinepay.holder.DeclarationViewHolder
import app.checkout.offlinepay.holder.ImageDeclarationViewHolder
import app.checkout.offlinepay.holder.PlainDeclarationViewHolder
import app.checkout.offlinepay.holder.TextDeclarationViewHolder

internal class OfflinePayDeclarationAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<PaymentDeclarationItem>()

    override fun getItemCount(): Int = items.size

    /**
     * These 0/1/2 codes must match the branches in onCreateViewHolder, and they repeat the
     * viewType values declared on PaymentDeclarationItem, so changing one means changing all
     * three.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PaymentDeclarationItem.HintItem -> 0
            is PaymentDeclarationItem.InfoItem -> 1
            is PaymentDeclarationItem.ImageItem -> 2
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> PlainDeclarationViewHolder(
                layoutInflater.inflate(
                    R.layout.custom_offline_pay_declaration_hint_item,
                    parent,
                    false
                )
            )
            1 -> TextDeclarationViewHolder(
                layoutInflater.inflate(
                    R.layout.custom_offline_pay_declaration_info_item,
                    parent,
                    false
                )
            )
            2 -> ImageDeclarationViewHolder(
                layoutInflater.inflate(
                    R.layout.custom_offline_pay_declaration_image_item,
                    parent,
                    false
                )
            )
            else -> DeclarationViewHolder(View(parent.context))
        }
    }

    /**
     * The cast requires every holder made in onCreateViewHolder to be a DeclarationViewHolder,
     * otherwise binding throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DeclarationViewHolder).bind(items[position])
    }

    fun setItems(data: List<PaymentDeclarationItem>) {
        this.items.clear()
        this.items.addAll(data)
        // Copying into the private list keeps later changes to the caller's list from reaching the
        // adapter, and the full refresh redraws every row because no diff is computed.
        notifyDataSetChanged()
    }
}
