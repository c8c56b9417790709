package agenda2

/**
 * When the user completed sessions of their own yoga type, in epoch seconds.
 */
class CompletedDailySessionDatesLambda(private val repository: SessionRepository) {

    suspend operator fun invoke(): List<Long> {
        val type = repository.database.loadUserSettingsGuaranteed().type.toSessionType()
        return repository.dao.getAll()
            .filter { it.isCompleted && it.type == type }
            .mapNotNull { it.completeDate?.div(1000) }
    }
}
