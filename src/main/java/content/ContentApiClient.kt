/*
 * Loads a language's content through ContentApi and returns only its data part.
 */
package content

import app.dto.ContentDto

class ContentApiClient(private val api: ContentApi) {

	suspend fun fetchYogaContent(language: String): ContentDto {
		return api.loadContent(language).data
	}
}
