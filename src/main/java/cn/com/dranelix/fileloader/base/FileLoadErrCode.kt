/*
 * Error codes a transfer can record; new data defaults to unknown.
 */
package cn.com.dranelix.fileloader.base

object FileLoadErrCode {

    const val ERR_UNKNOWN = 0

    const val ERR_FILE_NO_EXIST = 1

}
