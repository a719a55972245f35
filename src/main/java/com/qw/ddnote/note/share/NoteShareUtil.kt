package com.qw.ddnote.note.share

object NoteShareUtil
