/*
 * Settings for CommonDialog1; a null or blank button label hides that button.
 */
package com.qw.ddnote.appbase.dialog

data class CommonDialogConfig(
    val title: String,
    val message: String,
    var negativeButton: String? = null,
    var positiveButton: String? = null,
    var cancelable: Boolean = true,
    var canceledOnTouchOutside: Boolean = true
)
