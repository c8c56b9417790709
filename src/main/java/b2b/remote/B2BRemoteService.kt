package b2b.remote

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.Serializable
import prefs.UserRepositoryImpl
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The B2B premium server: the user's licence, and company-code registration. */
class B2BRemoteService(
    retrofit: Retrofit,
    val dispatcher: CoroutineDispatcher,
    val userRepository: UserRepositoryImpl,
) {
    val api: B2BApi = retrofit.create(B2BApi::class.java)

    interface B2BApi {
        @GET("license")
        suspend fun license(@Query("token") token: String?): LicenseResponse

        @POST("register")
        suspend fun register(@Body request: RegisterRequest): LicenseResponse
    }

    @Serializable
    data class RegisterRequest(val code: String, val userId: String)

    /** A granted licence; token identifies the user to the server afterwards. */
    @Serializable
    data class LicenseResponse(val license: String? = null, val token: String? = null)
}
