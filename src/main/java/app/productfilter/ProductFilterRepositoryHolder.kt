/*
 * Lets an implementing class hand out the ProductFilterRepository it carries.
 */
package app.productfilter

internal interface ProductFilterRepositoryHolder {

    fun getRepository(): ProductFilterRepository
}
