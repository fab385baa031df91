/*
 * Applies the updates DiffUtil dispatches to the chips of a ChipGroup, so the group mirrors a list
 * index by index; subclasses bind chip content from the list item at that index.
 */
package app.ui.product

import android.view.View
import androidx.recyclerview.widget.ListUpdateCallback
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Keeps the chips of a ChipGroup in step with a list, as DiffUtil reports its changes: a chip is
 * added, removed, moved or rebound by position, and subclasses bind the item at that position.
 */
abstract class ChipGroupUpdater(private val parent: ChipGroup) : ListUpdateCallback {

    abstract fun bindChip(chip: View, index: Int)

    override fun onInserted(position: Int, count: Int) {
        // Chips are added one at a time at rising indices: e.g. onInserted(2, 3) adds chips at 2,
        // 3 and 4, and each is bound once it is in place.
        for (index in position until position + count) {
            val chip = Chip(parent.context)
            parent.addView(chip, index)
            bindChip(chip, index)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        parent.removeViews(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // The chip itself moves and is rebound at its new index; the chips it passes over shift
        // but are not rebound.
        val chip = parent.getChildAt(fromPosition)
        parent.removeViewAt(fromPosition)
        parent.addView(chip, toPosition)
        bindChip(chip, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // The payload is ignored, and each changed chip is bound again in full.
        for (index in position until position + count) {
            bindChip(parent.getChildAt(index), index)
        }
    }
}
