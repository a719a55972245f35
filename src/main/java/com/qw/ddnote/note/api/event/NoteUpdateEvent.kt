package com.qw.ddnote.note.api.event

import com.qw.ddnote.appbase.pojo.NoteData

/**
 * 笔记创建/修改
 *
 * @property note 笔记
 * @property isCreate true => 创建; false => 修改
 */
data class NoteUpdateEvent(val note: NoteData, val isCreate:Boolean)
