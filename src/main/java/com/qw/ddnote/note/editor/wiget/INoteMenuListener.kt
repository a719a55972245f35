/*
 * Callback through which NoteEditorMenuLayout reports each menu tap as an EMenuType.
 */
package com.qw.ddnote.note.editor.wiget

interface INoteMenuListener {
    /**
     * 菜单按钮点击
     */
    fun onMenuClick(menu: EMenuType)
}
