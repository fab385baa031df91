/*
 * Shows the custom offline payment declaration as a list loaded through
 * OfflinePaymentDeclarationViewModel. onAttach builds the view model with a new repository, so the
 * lateinit property is set before onViewCreated reads it. onViewCreated then wires the
 * RecyclerView to the items LiveData, flags loading and starts fetchDeclaration. It also binds the
 * progress bar to loading. Both observers use viewLifecycleOwner, so they stop when the view is
 * destroyed even if the fragment lives on.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.offlinepay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.module.shoppingcart.R
import ui.offlinepay.declaration.ItemsObserver
import ui.offlinepay.declaration.OfflinePayDeclarationAdapter
import ui.offlinepay.declaration.OfflinePaymentDeclarationRepo
import ui.offlinepay.declaration.OfflinePaymentDeclarationViewModel
import ui.offlinepay.declaration.ProgressBarObserver
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.views.ProgressBarView
import kotlinx.coroutines.launch

class CustomOfflinePaymentDeclarationFragment : ActionBarFragment() {

    /**
     * Assigned in onAttach; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: OfflinePaymentDeclarationViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getActivity()?.let {
            if (it is ContentFragmentHolderActivity) {
                it.initBackNavigation()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val repo = OfflinePaymentDeclarationRepo()
        viewModel = OfflinePaymentDeclarationViewModel(repo).also {
            viewModel = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val declarationView = inflater.inflate(R.layout.custom_offline_pay_declaration_fragment, container, false)
        return declarationView
    }

    override fun onStart() {
        super.onStart()
        setActionBarTitle(getString(R.string.shopping_cart_payment_description_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.custom_offline_pay_declaration_recyclerview).apply {
            val adapter = OfflinePayDeclarationAdapter()
            this.adapter = adapter
            layoutManager = LinearLayoutManager(view.context)
            viewModel.items.observe(viewLifecycleOwner, ItemsObserver(adapter))
        }
        viewModel.mutableLoading.postValue(true)
        // The fetch runs in viewModelScope, so it belongs to the view model rather than to this
        // view. Each new view created for this fragment starts another fetch.
        viewModel.viewModelScope.launch {
            viewModel.fetchDeclaration(true)
        }

        val progressbarView = view.findViewById<ProgressBarView>(R.id.custom_offline_pay_declaration_progressbar)
        viewModel.loading.observe(viewLifecycleOwner, ProgressBarObserver(progressbarView))
    }
}
