/*
 * Registers a deep-link handler with the deep-link manager as soon as the view model is created,
 * by emitting a request on the manager's requests flow. When a successful deep link arrives, the
 * handler sends a loading-start effect that carries the link's value.
 */
package com.evrobex.library.coach.ui.b2b

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import deeplink.DeepLinkManager
import deeplink.DeepLinkRequest
import deeplink.DeepLinkResponse
import deeplinkresult.DeepLinkSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch
import remote.RemoteSessionSource
import app.suite.ui.LoadingEvent
import app.viewmodel.ViewModelBase
import repository.RepositoryBundle

@HiltViewModel
class B2BOnboardingViewModel @Inject constructor(
    val repositoryBundle: RepositoryBundle,
    private val deepLinkManager: DeepLinkManager,
    val appsFlyerDeeplinkProvider: RemoteSessionSource,
) : ViewModelBase<Unit, LoadingEvent>(Unit) {

    init {
        viewModelScope.launch {
            // Returns true only for a DeepLinkSuccess, after sending its value as a Start effect;
            // any other response returns false and sends nothing.
            val handler: (DeepLinkResponse) -> Boolean = { deeplinkResponse ->
                if (deeplinkResponse is DeepLinkSuccess) {
                    sendUiEffect(LoadingEvent.Start(deeplinkResponse.deepLinkValue))
                    true
                } else {
                    false
                }
            }
            deepLinkManager.requests.emit(
                DeepLinkRequest(handler, deepLinkManager),
            )
        }
    }

}
