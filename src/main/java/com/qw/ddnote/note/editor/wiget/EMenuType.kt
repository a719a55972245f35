/*
 * Menu choices passed to INoteMenuListener; NONE means the open menu was closed.
 */
package com.qw.ddnote.note.editor.wiget

enum class EMenuType {
    NONE,
    STICKER,
    TEXT,
    STATIONERY,
    PAGE
}
