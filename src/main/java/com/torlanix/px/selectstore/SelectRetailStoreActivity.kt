package com.torlanix.px.selectstore

import android.app.Activity
import androidx.fragment.app.Fragment
import app.px.selectstore.BackClickListener
import com.torlanix.activity.NyBaseContentFragmentActivity

/**
 * Where the shopper chooses how to get a retail store order: the select-store tabs, opened with
 * the tab types, the first tab and what to do when done (finishAction) in the intent.
 */
class SelectRetailStoreActivity : NyBaseContentFragmentActivity() {

    override fun getContentFragment(): Fragment = SelectRetailStoreFragment().apply {
        arguments = intent.extras
    }

    private val selectFragment: SelectRetailStoreFragment?
        get() = supportFragmentManager.fragments.firstOrNull { it is SelectRetailStoreFragment } as? SelectRetailStoreFragment

    /** The shopper's choice is made: the screen closes and reports it was done. */
    fun moveToNextStep() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun setBackButtonVisible(visible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
        if (visible) {
            toolbar3?.setNavigationOnClickListener(BackClickListener(this))
        }
    }

    /**
     * Draws the toolbar again with the title and back button a tab has just set. The tabs call it
     * from onCreateOptionsMenu, so it must not invalidate the options menu itself.
     */
    fun refreshToolbar() {
        toolbar3?.requestLayout()
        toolbar3?.invalidate()
    }

    fun setTabVisible(visible: Boolean) {
        selectFragment?.setTabVisible(visible)
    }
}
