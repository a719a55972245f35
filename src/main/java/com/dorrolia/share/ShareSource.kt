package com.dorrolia.share

/**
 * 分享方式: System 交给系统分享(ACTION_SEND)
 */
enum class ShareSource {
    /**
     * The only value, so every share is handed to the system share intent.
     */
    System
}
