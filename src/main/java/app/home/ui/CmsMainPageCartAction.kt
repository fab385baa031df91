/*
 * Supplies only this cart action's name string; every other behaviour comes from CartAction.
 */
package app.home.ui

class CmsMainPageCartAction : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.CMS_MAIN_PAGE_ADD_TO_CART"
}
