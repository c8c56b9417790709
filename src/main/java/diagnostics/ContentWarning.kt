package diagnostics

/** A provider request that could be answered only in part; level 1 is a warning. */
class ContentWarning(message: String, val level: Int) : Exception(message)
