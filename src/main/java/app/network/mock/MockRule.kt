/*
 * Contract for each MockInterceptor rule: whether to mock, and with which code and body.
 */
package app.network.mock

interface MockRule {
    fun matches() : Boolean
    fun code() : Int
    fun message() : String
}
