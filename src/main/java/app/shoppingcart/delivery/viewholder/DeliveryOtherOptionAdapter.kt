/*
 * Picks a holder for each wrapper: delivery types get inflated option rows, a "SPACE" head gets a
 * fixed gap, and any other head gets a padded text view. Option holders report choices to a
 * private forwarding object, which relays them to whatever listener is set at that moment.
 */
package app.shoppingcart.delivery.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.module.R

/**
 * The other delivery options of one shipping type, grouped by temperature under section heads
 * (left out when isAllHeadHide), with gaps between sections.
 */
class DeliveryOtherOptionAdapter(
    private val wrapperList: List<DeliveryOtherOptionWrapper>,
    private val isAllHeadHide: Boolean
) : RecyclerView.Adapter<DeliveryOptionViewHolder>() {

    interface OnDeliveryOtherOptionSelectedListener {
        fun onDeliveryOtherOptionSelected(selectedWrapper: DeliveryOtherOptionWrapper)
    }

    var listener: OnDeliveryOtherOptionSelectedListener? = null

    /** The rows that are delivery types. */
    val deliveryTypeList: List<DeliveryOtherOptionWrapper>
        get() = wrapperList.filter { it.isDeliveryType }

    /**
     * Holders keep this fixed object, so a listener set after they are created still reaches them;
     * a null listener drops the choice.
     */
    private val forwardingListener = object : OnDeliveryOtherOptionSelectedListener {
        override fun onDeliveryOtherOptionSelected(selectedWrapper: DeliveryOtherOptionWrapper) {
            listener?.onDeliveryOtherOptionSelected(selectedWrapper)
        }
    }

    override fun getItemCount() = wrapperList.size

    /**
     * Order matters: isDeliveryType is tested first, then "SPACE", and any other head text,
     * unknown ones included, falls to TYPE_HEAD.
     */
    override fun getItemViewType(position: Int): Int {
        val wrapper = wrapperList[position]
        return when {
            wrapper.isDeliveryType -> TYPE_OPTION
            wrapper.headType == "SPACE" -> TYPE_SPACE
            else -> TYPE_HEAD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryOptionViewHolder {
        val context = parent.context
        return when (viewType) {
            TYPE_OPTION -> DeliveryOtherOptionViewHolder(
                LayoutInflater.from(context).inflate(R.layout.shoppingcart_other_option_item, parent, false),
                forwardingListener
            )
            // Head views are built in code with 16 dp side padding and 8 dp above and below, e.g.
            // 48 px and 24 px at density 3.
            TYPE_HEAD -> HeadHolder(TextView(context).apply {
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
            }, isAllHeadHide)
            else -> SpaceHolder(View(context).apply {
                // Gaps are full width and 12 dp tall, e.g. 36 px at density 3; toInt truncates, so
                // 12 × 2.625 = 31.5 gives 31 px.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (12 * resources.displayMetrics.density).toInt()
                )
            })
        }
    }

    override fun onBindViewHolder(holder: DeliveryOptionViewHolder, position: Int) {
        holder.bind(position, wrapperList[position])
    }

    /**
     * When hidden, heads collapse to GONE so they take no space, yet they still bind their text.
     */
    private class HeadHolder(view: TextView, private val hidden: Boolean) : DeliveryOptionViewHolder(view) {
        override fun bind(index: Int, wrapper: DeliveryOtherOptionWrapper) {
            val text = itemView as TextView
            text.visibility = if (hidden) View.GONE else View.VISIBLE
            // Unknown head types, as well as "NORMAL_HEAD", get the normal head text.
            text.setText(
                when (wrapper.headType) {
                    "REFRIGERATOR_HEAD" -> R.string.shoppingcart_other_option_refrigerator_head
                    "FREEZER_HEAD" -> R.string.shoppingcart_other_option_freezer_head
                    else -> R.string.shoppingcart_other_option_normal_head
                }
            )
        }
    }

    private class SpaceHolder(view: View) : DeliveryOptionViewHolder(view) {
        override fun bind(index: Int, wrapper: DeliveryOtherOptionWrapper) {}
    }

    private companion object {
        const val TYPE_OPTION = 0
        const val TYPE_HEAD = 1
        const val TYPE_SPACE = 2
    }
}
