package concurrency

/** How many items a parallel write handles at once. */
class ParallelOptions(val parallelism: Int = 4)
