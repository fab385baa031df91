package app.brivanor.viewmodel

/**
 * The member zone's view model under the name its factory and screen use.
 */
typealias BrivaNorViewModel = BrivaNorV2ViewModel
