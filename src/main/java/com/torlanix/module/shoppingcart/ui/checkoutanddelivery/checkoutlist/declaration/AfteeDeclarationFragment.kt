/*
 * Shows the Aftee declaration text in a fragment that has its own action bar title. onCreateView
 * fills the layout's TextView with text from AfteePaymentView.buildDeclarationText.
 * onActivityCreated turns on back navigation when the host is a ContentFragmentHolderActivity.
 * onStart sets the title again each time the fragment starts.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.module.shoppingcart.R
import app.payment.expandable.AfteePaymentView
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.base.views.appcompat.ActionBarFragment

class AfteeDeclarationFragment : ActionBarFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getActivity()?.let {
            if (it is ContentFragmentHolderActivity) {
                it.initBackNavigation()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val declarationView = inflater.inflate(R.layout.aftee_declaration_fragment, container, false)
        declarationView.findViewById<TextView>(R.id.afteeDeclaration).apply {
            val declaration = AfteePaymentView.buildDeclarationText(context)
            // Two newlines pad the end of the text. LinkMovementMethod lets clickable spans in it
            // respond to taps.
            text = declaration.append("\n\n")
            movementMethod = LinkMovementMethod.getInstance()
        }

        return declarationView
    }

    override fun onStart() {
        super.onStart()
        setActionBarTitle(getString(R.string.shoppingcart_declaration_title))
    }
}
