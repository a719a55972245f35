/*
 * Declares an empty object that holds no route constants.
 */
package com.qw.ddnote.appbase.route

object RouterConstant {
}
