package program

/** The activity component's injector of the onboarding screen; it has no members to set. */
interface ProgramEntryPoint {
    fun injectScreen()
}
