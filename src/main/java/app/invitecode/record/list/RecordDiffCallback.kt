/*
 * Tells the paging adapter's differ whether two records are the same row and whether that row must
 * be rebound. Both checks first require the old and new record to be the same subtype, so a record
 * going from processing to complete with the same id counts as a new item. Identity compares only
 * the id, while contents use data-class equality over every field.
 */
package app.invitecode.record.list

import androidx.recyclerview.widget.DiffUtil

internal class RecordDiffCallback : DiffUtil.ItemCallback<RecordItem>() {

    override fun areItemsTheSame(oldItem: RecordItem, newItem: RecordItem): Boolean {
        return when (newItem) {
            is RecordItem.Processing -> {
                if (oldItem is RecordItem.Processing) {
                    newItem.id == oldItem.id
                } else {
                    false
                }
            }
            is RecordItem.Complete -> {
                if (oldItem is RecordItem.Complete) {
                    newItem.id == oldItem.id
                } else {
                    false
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: RecordItem, newItem: RecordItem): Boolean {
        return when (newItem) {
            is RecordItem.Processing -> {
                if (oldItem is RecordItem.Processing) {
                    newItem == oldItem
                } else {
                    false
                }
            }
            is RecordItem.Complete -> {
                if (oldItem is RecordItem.Complete) {
                    newItem == oldItem
                } else {
                    false
                }
            }
        }
    }
}
