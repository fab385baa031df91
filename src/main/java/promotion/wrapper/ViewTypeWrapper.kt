/*
 * The single member returns an Int that selects the holder for the row.
 */
package promotion.wrapper

/**
 * A row of the promotion detail list, with the view type that picks its holder; T is the row's
 * data.
 */
interface ViewTypeWrapper<T> {
    fun getViewType(): Int
}
