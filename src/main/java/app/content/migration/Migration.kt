/*
 * Contract for a content store that can be queried by date or latest item and written one item or
 * a whole list at a time.
 */
package app.content.migration

import concurrency.ParallelOptions

interface Migration<T> {
    suspend fun getLatestItem(): T?
    suspend fun putItem(item: T)
    suspend fun putAll(list: List<T>, options: ParallelOptions)
    suspend fun getItemsByDate(date: Long, endDate: Long): List<T>
}
