/*
 * Draws a panel filled with a translucent near-white color and outlined by a gray dashed border
 * along its bounds. Every constructor sets up the one shared stroke paint the same way, so the
 * view looks the same whether it is created in code or inflated from XML, with or without a style.
 * onDraw then fills the whole canvas and strokes a rectangle the size of the view on top.
 */
package com.qw.ddnote.note.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.dorrolia.baseutil.screen.DensityUtil

class NotebookTitleBackgroundView : View {

    /**
     * Border paint reused on every draw; it must be fully configured in the constructor before the
     * first onDraw.
     */
    private val mPaint = Paint()

    constructor(context: Context) : super(context) {
        mPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            // Width and dash lengths are given in dp and converted to pixels, so the border scales
            // with screen density.
            strokeWidth = DensityUtil.dp2px(2).toFloat()
            color = Color.parseColor("#FF999999")
            // Dash pattern of 6dp drawn and 6dp gap, starting at phase 0.
            pathEffect = DashPathEffect(
                floatArrayOf(DensityUtil.dp2px(6f).toFloat(), DensityUtil.dp2px(6f).toFloat()),
                0f
            )
        }
    }

    /**
     * Used for XML inflation; it repeats the paint setup, so any change to the border must be made
     * in all four constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = DensityUtil.dp2px(2).toFloat()
            color = Color.parseColor("#FF999999")
            pathEffect = DashPathEffect(
                floatArrayOf(
                    DensityUtil.dp2px(6f).toFloat(),
                    DensityUtil.dp2px(6f).toFloat()
                ), 0f
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = DensityUtil.dp2px(2).toFloat()
            color = Color.parseColor("#FF999999")
            pathEffect = DashPathEffect(
                floatArrayOf(
                    DensityUtil.dp2px(6f).toFloat(),
                    DensityUtil.dp2px(6f).toFloat()
                ), 0f
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        mPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = DensityUtil.dp2px(2).toFloat()
            color = Color.parseColor("#FF999999")
            pathEffect = DashPathEffect(
                floatArrayOf(
                    DensityUtil.dp2px(6f).toFloat(),
                    DensityUtil.dp2px(6f).toFloat()
                ), 0f
            )
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Fill comes before the border so the dashes stay visible; the E5 alpha leaves the fill
        // slightly see-through.
        canvas?.drawColor(Color.parseColor("#E5FCFCFC"))
        // A stroke is centered on its path, so on these exact bounds only the inner half of the
        // 2dp width falls inside the view.
        canvas?.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), mPaint)
    }
}
