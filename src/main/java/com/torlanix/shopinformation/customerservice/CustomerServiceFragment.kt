/*
 * Builds a plain vertical RecyclerView for the fragment and fills it from its arguments: the list
 * of customer services, and whether a shop function was passed.
 */
package com.torlanix.shopinformation.customerservice

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shopinfo.customerservice.CustomerServiceAdapter
import com.torlanix.data.model.shopintroduction.CustomerService

/**
 * The customer service tab of the shop information: the shop's contact channels, and the row for
 * asking a question when the shop's functions are given.
 */
class CustomerServiceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments give an empty list, and filterIsInstance drops any parcelable in the
        // list that is not a CustomerService.
        val services = arguments?.getParcelableArrayList<Parcelable>(ARG_CUSTOMER_SERVICES).orEmpty()
            .filterIsInstance<CustomerService>()
        val shopFunction = arguments?.getParcelable<Parcelable>(ARG_SHOP_FUNCTION)
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            // Only the presence of the shop function matters: the adapter receives true or false,
            // not the object itself.
            adapter = CustomerServiceAdapter(shopFunction != null, services)
        }
    }

    private companion object {
        const val ARG_CUSTOMER_SERVICES = "com.torlanix.shopintroduction.customer"
        const val ARG_SHOP_FUNCTION = "com.torlanix.shopintroduction.shopfunction"
    }
}
