/*
 * Ignores its ContractItem and reports whether the contract header is set, giving false if reading
 * it throws.
 */
package app.config

import app.config.model.ContractItem

object ValidityCheckLambda : Function1<ContractItem, Boolean> {

    override fun invoke(p1: ContractItem): Boolean = try {
        AppConfig.instance.shopContractSettings.header != null
    } catch (e: Exception) {
        false
    }
}
