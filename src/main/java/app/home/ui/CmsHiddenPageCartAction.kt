/*
 * Supplies only this cart action's name string; every other behaviour comes from CartAction.
 */
package app.home.ui

class CmsHiddenPageCartAction : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.CMS_HIDDEN_PAGE_ADD_TO_CART"
}
