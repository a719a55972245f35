package com.qw.ddnote.note.api.event

import com.qw.ddnote.appbase.pojo.NotebookData

/**
 * 笔记本事件(创建/修改)
 *
 * @property notebook 笔记本
 * @property isCreate 是否创建事件(false => 修改)
 */
data class NotebookUpdateEvent(val notebook: NotebookData, val isCreate: Boolean)
