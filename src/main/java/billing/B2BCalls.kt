package billing

import b2b.remote.B2BRemoteService
import kotlinx.coroutines.flow.first

/** The user's licence, asked with the stored user token; an HTTP error is a failure. */
suspend fun fetchPremiumState(repository: B2BRemoteService): Result<B2BRemoteService.LicenseResponse> = runCatching {
    repository.api.license(repository.userRepository.tokenFlow.first())
}

/** Redeems a company code; a granted licence's token is stored for later starts. */
suspend fun registerCode(repository: B2BRemoteService, code: String): Result<B2BRemoteService.LicenseResponse> = runCatching {
    val userId = repository.userRepository.userIdProvider.getUserId()
    repository.api.register(B2BRemoteService.RegisterRequest(code, userId)).also { response ->
        response.token?.let { repository.userRepository.saveToken(it) }
    }
}
