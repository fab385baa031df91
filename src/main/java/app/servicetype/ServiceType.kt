package app.servicetype

/**
 * The shop service a product list belongs to (home delivery or retail store pick-up): the same
 * service list that the welcome settings and RetailStorePrefs keep.
 */
typealias ServiceType = app.welcome.servicetype.ServiceType
