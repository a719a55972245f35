/*
 * Listener with one callback, tokenInvalid, which takes no arguments.
 */
package cn.com.dranelix.network

interface INetworkListener {

    fun tokenInvalid()
}
