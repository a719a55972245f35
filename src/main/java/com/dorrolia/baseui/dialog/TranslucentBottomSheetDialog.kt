/*
 * Bottom sheet dialog defaulting to a translucent theme when constructed with only a context.
 */
package com.dorrolia.baseui.dialog

import android.content.Context
import android.content.DialogInterface
import com.dorrolia.baseui.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class TranslucentBottomSheetDialog : BottomSheetDialog {

    constructor(context: Context) : this(context, R.style.Theme_Dialog_BSDTranslucent)

    constructor(context: Context, theme: Int) : super(context, theme)

    /**
     * This path sets no theme here, so the translucent style is not applied.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?)
            : super(context, cancelable, cancelListener)
}
