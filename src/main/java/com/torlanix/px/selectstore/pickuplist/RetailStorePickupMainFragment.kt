/*
 * Hosts two child fragments in separate containers, a store list and an area selector, and shows
 * one of them at a time according to a radio group. onViewCreated adds both children once, and the
 * radio listener calls showPickupMode to switch between them. onBackPressed hands the back press
 * to whichever child is visible. Each child is found by its class simple name, so the tags used
 * when adding and when looking up must stay the same.
 */
package com.torlanix.px.selectstore.pickuplist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import app.main.R
import app.util2.ShoppingCartCheckoutView
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.px.selectstore.selectarea.SelectAreaFragment

class RetailStorePickupMainFragment : ActionBarFragment(), ShoppingCartCheckoutView {
    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    lateinit var modeSwitch: RadioGroup

    enum class PickupMode { Name, Area }

    companion object {
        // Shows the child fragment for the chosen mode and hides the other one
        fun showPickupMode(fragment: RetailStorePickupMainFragment, mode: PickupMode) {
            val fragmentManager = fragment.childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Either lookup is null if the children have not been added yet; the ?.let calls then
            // skip that child instead of failing.
            val storePickupListFragment = fragmentManager
                .findFragmentByTag(RetailStorePickupListFragment::class.java.simpleName)

            val areaFragment = fragmentManager
                .findFragmentByTag(SelectAreaFragment::class.java.simpleName)

            when (mode) {
                PickupMode.Name -> {
                    storePickupListFragment?.let(fragmentTransaction::show)
                    areaFragment?.let(fragmentTransaction::hide)
                }

                PickupMode.Area -> {
                    storePickupListFragment?.let(fragmentTransaction::hide)
                    areaFragment?.let(fragmentTransaction::show)
                }
            }
            // Unlike commit, this does not throw if called after the host's state has been saved,
            // but the change can then be lost on recreation.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onBackPressed(): Boolean {
        val fragmentManager = childFragmentManager

        // Both casts are non-null, so this throws unless onViewCreated has already added both
        // children under these tags.
        val listFragment = fragmentManager
            .findFragmentByTag(RetailStorePickupListFragment::class.java.simpleName) as RetailStorePickupListFragment
        val selectAreaFragment = fragmentManager
            .findFragmentByTag(SelectAreaFragment::class.java.simpleName) as SelectAreaFragment

        return when {
            // The list is checked first, so if both were visible the list would get the press;
            // false lets the caller handle back itself.
            listFragment.isVisible -> listFragment.onBackPressed()
            selectAreaFragment.isVisible -> selectAreaFragment.onBackPressed()
            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_retail_store_pickup_main, container, false).also {
        modeSwitch = it.findViewById(R.id.retail_store_pickup_switch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager: FragmentManager = childFragmentManager

        // Only the list tag is checked because both children are added in the same transaction.
        // After recreation they are restored and must not be added twice.
        if (fragmentManager.findFragmentByTag(
                RetailStorePickupListFragment::class.java.simpleName
            ) == null
        ) {
            val storePickupListFragment = RetailStorePickupListFragment()

            val areaFragment =
                SelectAreaFragment().also {
                    val bundle = Bundle()
                    // Passed to SelectAreaFragment through its arguments; its effect depends on
                    // that fragment's code.
                    bundle.putBoolean("arg_is_retail_store_enable_mode", true)

                    it.arguments = bundle
                }

            // The starting state matches Name mode: list shown, area hidden.
            fragmentManager.beginTransaction()
                .add(
                    R.id.retail_store_pickup_list_container,
                    storePickupListFragment,
                    RetailStorePickupListFragment::class.java.simpleName
                )
                .add(
                    R.id.retail_store_pickup_area_container,
                    areaFragment,
                    SelectAreaFragment::class.java.simpleName
                )
                .show(storePickupListFragment)
                .hide(areaFragment)
                .commitAllowingStateLoss()
        }

        // Any id other than the store-name button selects Area, including -1, which RadioGroup
        // reports when the check is cleared.
        modeSwitch.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.retail_store_pickup_switch_store_name ->
                    showPickupMode(this, PickupMode.Name)
                else ->
                    showPickupMode(this, PickupMode.Area)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
