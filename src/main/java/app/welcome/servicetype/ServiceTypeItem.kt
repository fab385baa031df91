package app.welcome.servicetype

/**
 * One entry of the shop's service list: the label shown to the member and the service it stands
 * for.
 */
data class ServiceTypeItem(
    val text: String,
    val type: ServiceType
)
