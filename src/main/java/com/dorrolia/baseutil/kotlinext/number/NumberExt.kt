/*
 * Number-to-pixel conversions that delegate to DensityUtil; dp yields an Int, sp a Float.
 */
package com.dorrolia.baseutil.kotlinext.number

import com.dorrolia.baseutil.screen.DensityUtil

val Number.dp: Int get() = DensityUtil.dp2px(this.toFloat())

val Number.sp: Float get() = DensityUtil.sp2px(this.toFloat())
