/*
 * Maps an index to its card state; RowItemsContent passes it as the key function.
 */
package library

class ItemAtLambda(
    val items: List<LibraryCardState>
) : (Int) -> Any {
    override fun invoke(index: Int): LibraryCardState {
        return items[index]
    }
}
