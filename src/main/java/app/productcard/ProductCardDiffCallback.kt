/*
 * Lets DiffUtil treat two cards as the same item when their sale page ids match. They count as
 * unchanged only when the whole data class is equal, so any changed field marks the item as
 * changed.
 */
package app.productcard

import androidx.recyclerview.widget.DiffUtil

class ProductCardDiffCallback : DiffUtil.ItemCallback<ProductCardEntity>() {

    override fun areItemsTheSame(
        oldItem: ProductCardEntity,
        newItem: ProductCardEntity
    ): Boolean = oldItem.salePageId == newItem.salePageId

    override fun areContentsTheSame(
        oldItem: ProductCardEntity,
        newItem: ProductCardEntity
    ): Boolean = oldItem == newItem
}
