/*
 * Common base dialog that only forwards its constructors to the platform Dialog.
 */
package com.dorrolia.baseui.dialog

import android.app.Dialog
import android.content.Context

open class FMBaseDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
