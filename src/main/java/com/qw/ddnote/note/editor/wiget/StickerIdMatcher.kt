/*
 * Predicate, usable with calls such as find or removeAll, that matches a NoteSticker whose id
 * equals the sticker's noteStickerId.
 */
package com.qw.ddnote.note.editor.wiget

import com.qw.ddnote.appbase.pojo.NoteSticker
import com.xiaopo.flying.sticker.Sticker

internal class StickerIdMatcher(private val sticker: Sticker) : (NoteSticker) -> Boolean {
    override fun invoke(it: NoteSticker): Boolean {
        return it.id == sticker.noteStickerId
    }
}
