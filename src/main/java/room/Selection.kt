package room

/** The selections a sibling app's provider understands; value is what the client sends. */
enum class Selection(val value: String?) {
    NONE(null),
    ALL("all"),
    BY_DATE("selectionByDate"),
    LATEST("selectionLatest"),
}
