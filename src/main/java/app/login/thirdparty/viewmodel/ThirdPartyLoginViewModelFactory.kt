/*
 * Builds ThirdPartyLoginViewModel instances for ViewModelProvider, passing on the repo and
 * disposable helper it was constructed with.
 */
package app.login.thirdparty.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.login.model.IndependentThirdPartyLoginRepo as ThirdPartyLoginRepo
import app.core.base.rx.CompositeDisposableHelper

@Suppress("UNCHECKED_CAST")
internal class ThirdPartyLoginViewModelFactory(
    private val repo: ThirdPartyLoginRepo,
    private val compositeDisposableHelper: CompositeDisposableHelper
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check guards the unchecked cast below. Any other requested class throws.
        if (modelClass.isAssignableFrom(ThirdPartyLoginViewModel::class.java)) {
            return ThirdPartyLoginViewModel(repo, compositeDisposableHelper) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
