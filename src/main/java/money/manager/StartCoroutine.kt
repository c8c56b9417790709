/*
 * Suspends until MoneyManager.runSetupAndRegister has finished.
 */
package money.manager

class StartCoroutine(
    private val owner: MoneyManager,
) {

    suspend operator fun invoke() {
        owner.runSetupAndRegister()
    }
}
