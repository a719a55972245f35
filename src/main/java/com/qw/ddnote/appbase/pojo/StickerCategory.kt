/*
 * Collects stickers under one category name; both add methods append, keeping duplicates and
 * insertion order.
 */
package com.qw.ddnote.appbase.pojo

/**
 * 贴纸分类
 */
data class StickerCategory(val name: String = "") {

    val stickList = mutableListOf<StickerData>()

    fun addSticker(data: StickerData) {
        stickList.add(data)
    }

    fun addStickerList(list: List<StickerData>) {
        stickList.addAll(list)
    }
}
