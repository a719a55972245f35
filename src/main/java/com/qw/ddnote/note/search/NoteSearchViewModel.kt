package com.qw.ddnote.note.search

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class NoteSearchViewModel(application: Application): AndroidViewModel(application)  {

    private val _searchResultList = MutableLiveData<List<NoteSearchData>>()
    val mSearchResultList: LiveData<List<NoteSearchData>> = _searchResultList

    fun searchNoteList(key: String) {
        viewModelScope.launch {
        }
    }

    private companion object {
        const val PREV_LEN = 30
        const val NEXT_LEN = 30
    }
}
