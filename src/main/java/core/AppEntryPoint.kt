package core

/** The activity component's injector of the app's host activity; it has no members to set. */
interface AppEntryPoint {
    fun injectHost()
}
