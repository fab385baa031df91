/*
 * Supplies only this cart action's name string; every other behaviour comes from CartAction.
 */
package app.home.ui

class CmsCustomPageCartAction : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.CMS_CUSTOM_PAGE_ADD_TO_CART"
}
