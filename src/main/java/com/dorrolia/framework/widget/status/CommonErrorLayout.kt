/*
 * Shows an error state with an optional icon, tip text and retry button, stacked vertically and
 * centered. The shared init block inflates the binding and wires the retry button once, whichever
 * constructor is used. show fills in the three parts and stores the callback that the button runs
 * on click.
 */
package com.dorrolia.framework.widget.status

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonErrorBinding
import android.view.View

class CommonErrorLayout : LinearLayout, IErrorLayout {

    private val vb: LayoutFmStatusCommonErrorBinding

    /**
     * Replaced on every show, so a click runs the callback from the latest call. A null callback
     * makes the button do nothing.
     */
    private var mRetryCallback: (() -> Unit)? = null

    /**
     * Runs after the super call in each secondary constructor, so context is available here.
     */
    init {
        vb = LayoutFmStatusCommonErrorBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        vb.tvBtnRetry.setOnClickListener {
            mRetryCallback?.invoke()
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getView(): View {
        return this
    }

    override fun show(
        errorIcon: Int,
        errorTips: String?,
        btnLabel: String?,
        retryCallback: (() -> Unit)?
    ) {
        // An icon of 0 counts as no icon and hides the image view.
        if (errorIcon == 0) vb.ivErrorIcon.setGone() else {
            vb.ivErrorIcon.setVisible()
            vb.ivErrorIcon.setImageResource(errorIcon)
        }
        // Null or empty tips hide the text, but a string of only spaces is still shown.
        if (errorTips.isNullOrEmpty()) vb.tvErrorTips.setGone() else {
            vb.tvErrorTips.setVisible()
            vb.tvErrorTips.text = errorTips
        }
        if (btnLabel.isNullOrEmpty()) vb.tvBtnRetry.setGone() else {
            vb.tvBtnRetry.setVisible()
            vb.tvBtnRetry.text = btnLabel
        }

        vb.tvBtnRetry.setGone(btnLabel.isNullOrBlank())
        mRetryCallback = retryCallback
    }

    /**
     * Only sets this layout gone; a later show does not reverse it.
     */
    override fun hide() {
        setGone()
    }
}
