/*
 * Runs a two-step third-party sign-in as a coroutine flow and reports the result through three
 * single-event LiveData streams. doThirdPartyLogin checks the member's register status with the
 * auth token. Only when that reply carries API3241 does it log in with the token from that reply.
 * Shared login state lives in the LoginMainManager and LoginFlowManager singletons, which are
 * written before and during the flow.
 */
package app.login.thirdparty.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.common.config.account.FacebookLoginInfo
import app.login.model.AfterLoginInfo
import app.login.model.IndependentThirdPartyLoginRepo as ThirdPartyLoginRepo
import app.shop.module.login.source.LoginSource
import app.login.manager.LoginFlowManager
import app.login.manager.LoginMainManager
import app.livedata.SingleEventLiveData
import app.core.base.rx.CompositeDisposableHelper
import com.torlanix.data.model.login.LoginReturnCode
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

internal class ThirdPartyLoginViewModel(
    private val repo: ThirdPartyLoginRepo,
    private val compositeDisposableHelper: CompositeDisposableHelper
) : ViewModel() {

    val errorMessage = SingleEventLiveData<String>()
    val newRegisteredEvent = SingleEventLiveData<Boolean>()

    val navigationEvent = SingleEventLiveData<AfterLoginInfo>()

    fun doThirdPartyLogin(
        authToken: String,
        loginInfo: FacebookLoginInfo?,
        systemErrorCallback: () -> Unit
    ) {
        // The token is stored and the flow state reset before launching, so both singletons hold
        // this attempt's state before any repo call runs.
        LoginMainManager.getInstance().authToken = authToken
        LoginFlowManager.getInstance().reset()

        viewModelScope.launch {
            try {
                flow {
                    emit(repo.getThirdPartyMemberRegisterStatusWithTokenKt(authToken))
                }
                    .flatMapConcat { loginThirdPartyReturnCode ->
                        if ("API3241" == loginThirdPartyReturnCode?.returnCode) {
                            // An absent flag is stored as false, so no registration event fires.
                            LoginFlowManager.getInstance().thirdPartyNewRegistered = loginThirdPartyReturnCode?.data?.isThirdPartyNewRegistered ?: false
                            if (LoginFlowManager.getInstance().thirdPartyNewRegistered) {
                                newRegisteredEvent.value = true
                            }
                            // A missing token becomes an empty string, which is still passed to
                            // the login call.
                            val buildToken = loginThirdPartyReturnCode?.data?.token ?: ""

                            flow {
                                emit(repo.loginThirdPartyMemberKt(buildToken, loginInfo))
                            }
                        } else {
                            errorMessage.value = loginThirdPartyReturnCode?.message ?: ""
                            // Because nothing is emitted here, the collect block never runs and
                            // only the status message is shown.
                            emptyFlow<LoginReturnCode?>()
                        }
                    }
                    .retry(1)
                    .collect {
                        // Only API3251 moves on to navigation. Any other reply posts its message,
                        // or an empty string when it has none.
                        if ("API3251" == it?.ReturnCode) {
                            navigationEvent.value = AfterLoginInfo(LoginSource.ThirdParty, loginInfo)
                        } else {
                            errorMessage.value = it?.Message ?: ""
                        }

                    }
            } catch (e: Throwable) {
                systemErrorCallback.invoke()
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Disposes the Rx subscriptions held by the injected helper when this ViewModel is
        // destroyed.
        compositeDisposableHelper.compositeDisposable.clear()
    }
}
