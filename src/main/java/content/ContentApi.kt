/*
 * Declares a Retrofit GET that fetches one language's JSON content document.
 */
package content

import app.dto.AppContentDto
import retrofit2.http.GET
import retrofit2.http.Path

interface ContentApi {

	@GET("/{language}.json")
	suspend fun loadContent(@Path("language") language: String): AppContentDto
}
