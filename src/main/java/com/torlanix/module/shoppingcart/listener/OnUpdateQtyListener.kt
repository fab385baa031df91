/*
 * onResponse receives the server's code whether or not it means success; onError carries no
 * details of the failure.
 */
package com.torlanix.module.shoppingcart.listener

import com.torlanix.data.model.apiresponse.ReturnCode

/**
 * Result of a cart quantity change: the server's return code, or a failed request.
 */
interface OnUpdateQtyListener {
    fun onResponse(returnCode: ReturnCode)

    fun onError()
}
