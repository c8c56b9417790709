/*
 * Global, replaceable millisecond clock that defaults to wall-clock time and can be swapped by
 * assignment.
 */
package app.imageloader

internal object TimeSource {
    @JvmField
    var clock: Function0<Long> = System::currentTimeMillis
}
