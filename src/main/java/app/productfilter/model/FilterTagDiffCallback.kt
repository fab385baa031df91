/*
 * Tells DiffUtil how two FilterTag lists differ: tags match by tagId and count as unchanged when
 * isSelected is equal.
 */
package app.productfilter.model

import androidx.recyclerview.widget.DiffUtil

class FilterTagDiffCallback(
    private val oldDataSet: List<FilterTag>,
    private val newDataSet: List<FilterTag>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldDataSet[oldItemPosition].tagId == newDataSet[newItemPosition].tagId
    }

    override fun getOldListSize(): Int {
        return oldDataSet.size
    }

    override fun getNewListSize(): Int {
        return newDataSet.size
    }

    /**
     * Only isSelected is compared, so a tag whose name alone changed is not reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldDataSet[oldItemPosition].isSelected == newDataSet[newItemPosition].isSelected
    }
}
