package app.core.common.notify

/**
 * The push and deep link targets (see app.navi.notify.NotifyTargetType) under this package's name.
 */
typealias NotifyTargetType = app.navi.notify.NotifyTargetType
