package parallel

import concurrency.ParallelOptions
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Runs action on every item, at most options.parallelism at a time; returns when all are done. */
suspend fun <T> List<T>.forEachParallel(options: ParallelOptions, action: suspend (T) -> Unit) = coroutineScope {
    if (isEmpty()) return@coroutineScope
    val chunkSize = (size + options.parallelism - 1) / options.parallelism
    chunked(chunkSize).forEach { chunk -> launch { chunk.forEach { action(it) } } }
}
