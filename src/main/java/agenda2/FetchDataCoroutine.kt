package agenda2

/** Fetches the catalogue from the remote source and rewrites the cached data.json. */
class FetchDataCoroutine(private val repository: ContentRepository) {

    suspend operator fun invoke() {
        repository.loadFromRemote()
    }
}
