/*
 * Media type strings; the JSON one tags the request bodies FMProtocol builds.
 */
package cn.com.dranelix.network

const val MEDIA_TYPE_JSON = "application/json"
const val MEDIA_TYPE_OCTET_STREAM = "application/octet-stream"
