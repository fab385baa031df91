/*
 * Shows payment promotion images in a ListAdapter that diffs each submitted list. Each bind
 * prefixes the item's imagePath with "https:", hands the result to ImageLoader, and makes the row
 * clickable only when the item has a non-empty link. diffCallback treats rows sharing an imagePath
 * as the same row and rebinds them when any field differs. Taps go through LinkClickListener to
 * the listener passed to the constructor.
 */
package app.checkout.paypromotion.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.module.R
import app.util2.ImageLoader

/**
 * 結帳付款促銷廣告 image 用的 recycler view adapter
 */
class PayPromotionAdapter constructor(
    val listener: OnLinkClickListener
) : ListAdapter<PayPromotionItemWrapper, RecyclerView.ViewHolder>(diffCallback) {

    interface OnLinkClickListener {
        fun onLinkClick(link: String)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PayPromotionViewHolder instances.
        val viewHolder = (holder as PayPromotionViewHolder)

        // Only the scheme is prepended, so imagePath is expected to start with "//"; a path
        // without it would form an invalid URL.
        val imageUrl = "https:" + this.getItem(position).imagePath
        ImageLoader.getInstance(viewHolder.view.context).loadImage(imageUrl, viewHolder.adImage)

        // setOnClickListener returns Unit, never null, so the elvis branch runs only when the link
        // is null or empty; clearing the listener then stops a recycled row from opening the
        // previous item's link.
        this.getItem(position).linkUrl?.takeIf { it.isNotEmpty() }?.let { link ->
            viewHolder.itemView.setOnClickListener(LinkClickListener(link, this, viewHolder))
        } ?: viewHolder.itemView.setOnClickListener(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
                R.layout.shoppingcart_checkout_pay_promotion_list_item_layout,
                parent,
                false
        )
        return PayPromotionViewHolder(view)
    }

    companion object {
        /**
         * Shared by every instance; with the equality check below, it lets ListAdapter reuse rows
         * by image and rebind only changed ones.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PayPromotionItemWrapper>() {

            override fun areItemsTheSame(oldItem: PayPromotionItemWrapper, newItem: PayPromotionItemWrapper): Boolean {
                // 因為是純圖片顯示，所以辨識資料是否更新用圖片內容判斷
                return oldItem.imagePath == newItem.imagePath
            }

            override fun areContentsTheSame(oldItem: PayPromotionItemWrapper, newItem: PayPromotionItemWrapper): Boolean {
                // 比對整筆資料判斷內容是否更新
                return oldItem == newItem
            }
        }
    }

    class PayPromotionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val adImage: ImageView by lazy(LazyThreadSafetyMode.NONE) {
            this.itemView.findViewById<ImageView>(R.id.checkout_bank_promotion_ads_image)
        }
    }
}
