/*
 * Image view that clips its drawing to a rounded rectangle the size of the view whenever a
 * positive radius is set.
 */
package com.dorrolia.baseui.widget.rounderimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import com.dorrolia.baseui.widget.FMImageView

/**
 * 圆角 ImageView：按 [setCornerRadius] (px) 裁剪绘制的图片
 */
class RoundedImageView : FMImageView {

    /**
     * Pixels; zero or less draws the image unclipped.
     */
    private var mCornerRadius = 0f

    private val mClipPath = Path()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setCornerRadius(radius: Int) {
        mCornerRadius = radius.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (mCornerRadius <= 0f) {
            super.onDraw(canvas)
            return
        }
        // Rebuilt on each draw since the view size may have changed; the single Path object is
        // reused rather than allocated per frame.
        mClipPath.reset()
        mClipPath.addRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            mCornerRadius, mCornerRadius, Path.Direction.CW
        )
        // Restoring to the saved count removes the clip again before anything drawn after this
        // view.
        val count = canvas.save()
        canvas.clipPath(mClipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
