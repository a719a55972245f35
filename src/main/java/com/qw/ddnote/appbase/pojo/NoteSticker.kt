/*
 * Models one sticker on a note page, either text or image, with its top-left position, rotation,
 * scale and flip state. The companion factories build each kind with an id taken from the
 * elapsed-real-time nanosecond clock and a page index of 0, and leave the other fields at their
 * defaults. The update field is a KVO-annotated marker. It is declared in the class body, so it
 * stays out of data-class equality, and it is transient, so Java serialization skips it.
 */
package com.qw.ddnote.appbase.pojo

import android.os.SystemClock
import androidx.annotation.IntDef
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoSource
import java.io.Serializable

/**
 * @Note: 笔记贴纸
 */
data class NoteSticker(
    //贴纸id
    val id: Long,
    /**
     * 左上角坐标
     */
    //x坐标
    var x: Int,
    //y坐标
    var y: Int,

    //以贴纸为中心旋转角度
    var rotate: Float = 0f,
    //缩放
    var scale: Float = 1f,

    //显示文本
    var text: String = "",
    //文本颜色
    var textColor: Int = 0,
    //文字大小
    var textSize: Int = 0,
    //文本宽度
    var textWidth: Int = 0,
    //字体id
    var typeFaceId: String? = null,

    //是否翻转
    var flip: Boolean = false,
    //贴纸链接
    val stickerUrl: String? = null,
    //贴纸id
    val stickId: Long = 0,
    /**
     * 贴纸类型
     */
    @StickType val stickType: Int,
    val pageIndex: Int = 0
) : KvoSource(), Serializable {
    /**
     * Each Any() is equal only to itself, so assigning a fresh one always yields a value that
     * differs from the previous one.
     */
    @Transient
    @KvoFieldAnnotation(name = KVO_UPDATE)
    var update = Any()

    companion object {
        const val KVO_UPDATE = "kvo_update"

        const val STICK_TYPE_NONE = 0
        const val STICK_TYPE_TEXT = 1
        const val STICK_TYPE_IMAGE = 2

        // Builds an image sticker; its text fields stay empty or 0, rotate stays 0, scale stays 1
        // and flip stays false.
        fun generateImageSticker(x: Int, y: Int, stickerUrl: String, stickId: Long): NoteSticker {
            return NoteSticker(
                id = SystemClock.elapsedRealtimeNanos(),
                x = x,
                y = y,
                stickerUrl = stickerUrl,
                stickId = stickId,
                stickType = STICK_TYPE_IMAGE,
                pageIndex = 0
            )
        }

        // Builds a text sticker; stickerUrl stays null and textWidth stays 0.
        fun generateTextSticker(
            x: Int,
            y: Int,
            content: String,
            textColor: Int,
            textSize: Int,
            typeFaceId: String?
        ): NoteSticker {
            return NoteSticker(
                id = SystemClock.elapsedRealtimeNanos(),
                x = x,
                y = y,
                text = content,
                textColor = textColor,
                textSize = textSize,
                typeFaceId = typeFaceId,
                stickType = STICK_TYPE_TEXT,
                pageIndex = 0
            )
        }
    }

    /**
     * 贴纸类型定义
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(STICK_TYPE_TEXT, STICK_TYPE_IMAGE)
    annotation class StickType

    /**
     * Replaces the generated data-class string with the layout fields only, so id, text and type
     * are left out.
     */
    override fun toString(): String {
        return "x=${x}, y=$y, rotate=${rotate}, scale=${scale}, flip=$flip"
    }
}
