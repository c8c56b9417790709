package app.content.migration

import sink.ContentSink

interface Migration<T> {
    suspend fun load()
    suspend fun save(element: T)
    /**
     * Receives every item read before migrating, which may be an empty list.
     */
    suspend fun migrate(element: List<T>, sink: ContentSink)
    suspend fun waitFor(timeNumber:Long, timeUnit: Long)
}
