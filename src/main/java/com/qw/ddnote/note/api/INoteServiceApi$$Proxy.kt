/*
 * Supplies INoteServiceApi to ServiceProvider, building a new NoteServiceApi on every call and
 * ignoring clazz.
 */
package com.qw.ddnote.note.api

import com.teltador.core.axis.ServiceProvider
import com.qw.ddnote.note.NoteServiceApi

class `INoteServiceApi$$Proxy` : ServiceProvider<INoteServiceApi> {

    override fun buildService(clazz: Class<INoteServiceApi>): INoteServiceApi {
        return NoteServiceApi()
    }
}
