/*
 * Message-only exception logged when a date-range query lacks parseable bounds.
 */
package room

class ContentQueryException(msg: String) : Exception(msg)
