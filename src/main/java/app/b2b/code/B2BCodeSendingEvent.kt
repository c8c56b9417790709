/*
 * One-shot UI effect carrying a share title and message text.
 */
package app.b2b.code

sealed class B2BCodeSendingEvent {

    data class ShareMessage(val title: String, val message: String) : B2BCodeSendingEvent()
}
