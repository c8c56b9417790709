package app.data

/** Where a kind of health data is written and read back by date range. */
interface ContentHandler<T> {
    suspend fun send(item: T)
    suspend fun query(start: Long, end: Long): List<T>
}
