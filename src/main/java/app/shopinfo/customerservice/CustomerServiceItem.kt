/*
 * Row model for the adapter: each item pairs its view type with a payload, where ServiceItem
 * carries a CustomerService and ExtraItem carries Unit.
 */
package app.shopinfo.customerservice

import com.torlanix.data.model.shopintroduction.CustomerService

sealed class CustomerServiceItem<out T> constructor(val viewType: Int, val payload: T) {

    class ServiceItem(val service: CustomerService) : CustomerServiceItem<CustomerService>(
        CustomerServiceAdapter.TYPE_ITEM,
        service
    )

    class ExtraItem : CustomerServiceItem<Unit>(CustomerServiceAdapter.TYPE_EXTRA, Unit)
}
