package swipe

/** The two anchors of a vertical swipe: the sheet opened at full height, or collapsed. */
enum class SwipingState { EXPANDED, COLLAPSED }
