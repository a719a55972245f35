/*
 * Lets the app judge a raw server response and pull a URL from it.
 */
package cn.com.dranelix.fileloader

interface IFileLoaderListener {

    fun checkSuccess(response: String?): Boolean

    fun getRspUrl(response: String?): String?

}
