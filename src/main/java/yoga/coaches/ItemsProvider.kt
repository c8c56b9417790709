/*
 * Declares a single-method source of SyncItem lists.
 */
package yoga.coaches

import sync.SyncItem

internal interface ItemsProvider {

    fun getItems(): List<SyncItem>
}
