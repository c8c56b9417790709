/*
 * Groups the session, meditation and quote lists into one value that serializes under a fixed
 * serial name.
 */
package yoga.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evrobex.android.yogacoach.data.domains.Content")
data class Content(
    val sessions: List<Session>,
    val meditations: List<Meditation>,
    val quotes: List<Quote>,
)
