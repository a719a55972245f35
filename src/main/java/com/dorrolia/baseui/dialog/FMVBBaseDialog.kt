/*
 * Dialog base whose subclass supplies a content view and size; onCreate installs them on a
 * transparent window.
 */
package com.dorrolia.baseui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

abstract class FMVBBaseDialog : FMBaseDialog {

    /**
     * Read once, on first access in onCreate, so dialogConfigure must be ready by then and later
     * changes to it are ignored.
     */
    protected val mDialogConfigure: FMDialogConfigure by lazy { dialogConfigure }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mDialogConfigure.contentLayout)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(mDialogConfigure.width, mDialogConfigure.height)
    }

    abstract val dialogConfigure: FMDialogConfigure
}
