/*
 * Dialog base that defaults to a translucent theme and sets the translucent-status flag on its
 * window in every constructor path.
 */
package com.dorrolia.baseui.dialog

import android.content.Context
import android.view.WindowManager
import com.dorrolia.baseui.R

open class FMBaseTranslucentDialog : FMBaseDialog {

    constructor(context: Context) : this(context, R.style.Theme_Dialog_Translucent)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        // 透明
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
