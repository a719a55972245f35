/*
 * Renders a view into a JPEG in the app's external Pictures folder and publishes the file's
 * absolute path through mSavePhotoResult, or null on failure. Sizing, file creation and
 * compression run on the IO dispatcher, while layout and drawing switch to the main thread. Once
 * the async block finishes, the result is set back on the main thread. Each call launches its own
 * coroutine in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.qw.ddnote.note.share

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.time.TimeUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoteShareViewModel(application: Application) : AndroidViewModel(application) {

    private companion object {
        const val TAG = "NoteShareViewModel"
    }

    private val _savePhotoResult : MutableLiveData<String?> = MutableLiveData()
    val mSavePhotoResult: LiveData<String?> = _savePhotoResult

    fun saveNotePhoto(view: View) {
        viewModelScope.launch {
            val saveFilePath = async(Dispatchers.IO) {
                // Layout-param sizes come first. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not
                // positive, so they fall back to the measured size.
                var width = view.layoutParams.width
                var height = view.layoutParams.height
                if (width <= 0) {
                    width = view.measuredWidth
                }
                if (height <= 0) {
                    height = view.measuredHeight
                }
                // A view that has not been measured yet has zero size, and the call returns null
                // instead of creating an empty bitmap.
                if (width <= 0 || height <= 0) {
                    return@async null
                }
                // RGB_565 uses 2 bytes per pixel and no alpha, so a 1080 x 5000 view needs about
                // 10.8 MB.
                val canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                val canvas = Canvas(canvasBitmap)
                withContext(Dispatchers.Main) { // 视图只在主线程布局和绘制
                    // Lays the view out again at its current bounds right before drawing it onto
                    // the canvas.
                    view.layout(view.left, view.top, view.right, view.bottom)
                    view.draw(canvas)
                }
                // Returns null when external storage is unavailable, which turns into a null
                // result on the next lines.
                val externalDir = view.context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                )
                val fileName = TimeUtils.getFileNameWithTimeStyle(TimeUtils.PIC_TYPE_JPG)
                val targetFile = File(externalDir ?: return@async null, fileName)
                try {
                    // use closes the stream even if compress throws, and compress returns false
                    // when it cannot write.
                    val result = FileOutputStream(targetFile).use {
                        canvasBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            it
                        )
                    }
                    if (result) {
                        return@async targetFile.absolutePath
                    } else {
                        return@async null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Error) {
                    e.printStackTrace()
                }
                return@async null
            }.await()
            FMLog.debug(TAG, "photo path $saveFilePath")
            // viewModelScope runs on the main dispatcher, so setting value here is allowed and
            // observers receive it on the main thread.
            _savePhotoResult.value = saveFilePath
        }
    }
}
