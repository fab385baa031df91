/*
 * Resolves one of two ConstraintLayout children of a PromoteDetailFragment's root view only when
 * invoked, so a caller can hold the lookup before the view exists.
 */
package com.torlanix.module.promotion.ui.v3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.shop.s039996.R

// viewIndex 0 looks up the tab hint dialog, 1 the tab layout container
internal class ConstraintLayoutLookup(private val viewIndex: Int, private val owner: Any) : Function0<ConstraintLayout> {
    override fun invoke(): ConstraintLayout {
        return when (viewIndex) {
            // The owner must be a PromoteDetailFragment whose mView is already set, or the cast
            // fails.
            0 -> (owner as PromoteDetailFragment).mView.findViewById<View>(R.id.promotion_tab_hint_dialog) as ConstraintLayout
            1 -> (owner as PromoteDetailFragment).mView.findViewById<View>(R.id.promotion_engine_tab_layout_container) as ConstraintLayout
            else -> throw NullPointerException()
        }
    }
}
