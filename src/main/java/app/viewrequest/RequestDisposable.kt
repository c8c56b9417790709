/*
 * Holds a request's job; volatile so a job swapped in on reuse is seen across threads.
 */
package app.viewrequest

import kotlinx.coroutines.Deferred

class RequestDisposable(
    @Volatile var job: Deferred<ImageResult>,
) : Disposable {
}
