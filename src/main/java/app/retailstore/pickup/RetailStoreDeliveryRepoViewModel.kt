package app.retailstore.pickup

import android.app.Application

/**
 * The delivery tab's view model as the repository factory builds it.
 */
class RetailStoreDeliveryRepoViewModel(application: Application) : MainViewModel(application)
