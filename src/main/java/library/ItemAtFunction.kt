/*
 * Function object that returns the card state at a list index.
 */
package library

class ItemAtFunction(
    val items: List<LibraryCardState>
) : (Int) -> Any {
    override fun invoke(index: Int): LibraryCardState {
        return items[index]
    }
}
