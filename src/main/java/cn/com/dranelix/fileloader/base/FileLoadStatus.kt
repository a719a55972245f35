/*
 * Lifecycle states of a transfer; new download data starts idle.
 */
package cn.com.dranelix.fileloader.base

object FileLoadStatus {

    const val STATUS_IDLE = 0
    const val STATUS_START = 1
    const val STATUS_FAILED = 2
    const val STATUS_LOADING = 3
    const val STATUS_SUCCESS = 4

}
