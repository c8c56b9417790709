/*
 * Runs the content fetch in the background on the repository's dispatcher. Assisted injection lets
 * WorkManager supply the context and parameters while Hilt supplies the repository.
 */
package com.evrobex.android.yogacoach.data.remote

import agenda2.ContentRepository
import agenda2.FetchDataCoroutine
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

@HiltWorker
class ContentWorkerManager @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val contentRepository: ContentRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        withContext(contentRepository.dispatcher) { FetchDataCoroutine(contentRepository)() }

        // Success is reported whenever the fetch returns; an exception thrown by the fetch is not
        // caught here.
        return Result.success()
    }
}
