/*
 * Holds string event keys grouped by screen prefix: notebook list and its dialog, notebook
 * creation, note list, and note editor.
 */
package com.qw.ddnote.note

object NoteStatisticsKey {
    /**
     * As const val, each value is inlined where it is used, so callers must be rebuilt after a
     * change, and editing a value starts a new event key.
     */
    const val NOTEBOOK_LIST_SETTING_CLICK = "notebook_list_setting_click"
    const val NOTEBOOK_LIST_AVATAR_CLICK = "notebook_list_avatar_click"
    const val NOTEBOOK_LIST_CREATE_CLICK = "notebook_list_create_click"
    const val NOTEBOOK_LIST_ITEM_CLICK = "notebook_list_item_click"
    const val NOTEBOOK_DIALOG_EDIT_CLICK = "notebook_dialog_edit_click"
    const val NOTEBOOK_DIALOG_DELETE_CLICK = "notebook_dialog_delete_click"
    /**
     * Notebook creation keys track the screen showing, a cover choice and the save button.
     */
    const val NOTEBOOK_CREATE_SHOW = "notebook_create_show"
    const val NOTEBOOK_CREATE_COVER_SELECT = "notebook_create_cover_select"
    const val NOTEBOOK_CREATE_BTN_SAVE_CLICK = "notebook_create_btn_save_click"
    const val NOTE_LIST_SHOW = "note_list_show"
    const val NOTE_LIST_CREATE_BTN_CLICK = "note_list_create_btn_click"
    const val NOTE_LIST_ITEM_CLICK = "note_list_item_click"
    const val NOTE_EDITOR_SHOW = "note_editor_show"
    const val NOTE_EDITOR_PAGE_SELECTED = "note_editor_page_selected"
    const val NOTE_EDITOR_SAVE_BTN_CLICK = "note_editor_save_btn_click"
    const val NOTE_EDITOR_DEL_BTN_CLICK = "note_editor_del_btn_click"
    const val NOTE_EDITOR_STICKER_SELECTED = "note_editor_sticker_selected"
    const val NOTE_EDITOR_STATIONERY_SELECTED = "note_editor_stationery_selected"
    const val NOTE_EDITOR_TEXT_STICKER_EDIT = "note_editor_text_sticker_edit"
}
