/*
 * A zero-argument factory that returns a new SalePageCategoryAdapter on each call.
 */
package com.torlanix.search.result

import app.cache.list.SalePageCategoryAdapter

object DefaultProductFilterFactory : Function0<SalePageCategoryAdapter> {

    override fun invoke(): SalePageCategoryAdapter {
        return SalePageCategoryAdapter()
    }

}
