/*
 * Saves progress for a stored session that is not yet completed; unknown ids are ignored.
 */
package agenda2

class UpdateProgressCoroutine(
    private val repository: SessionRepository,
    private val sessionId: String,
    private val progress: Double,
) {

    suspend operator fun invoke() {
        repository.dao.getById(sessionId)?.let {
            if(!it.isCompleted) {
                // At 0.7 or more it becomes completed, so 0.65 leaves it open for later updates.
                repository.dao.update(it.copy(
                    completeDate = currentTimeMillis(),
                    progress = progress,
                    isCompleted = progress >= 0.7,
                ))
            }
        }
    }
}
