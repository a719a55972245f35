/*
 * Queries the device's external image table for JPEG and PNG rows, each with its id and file path,
 * newest-added first, and hands back the Cursor for the caller to read and close.
 */
package com.dorrolia.baseutil.media

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

object MediaUtil {
    fun getAlbumList(context: Context): Cursor? {
        val tableUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf<String>(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        // Each "?" is filled in order from selectionArgs, so adding a type needs another "or
        // mime_type=?" plus a matching argument.
        val selection = "mime_type=? or mime_type=?"
        val selectionArgs = arrayOf<String>("image/jpeg", "image/png")
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " desc"
        return context.getContentResolver()
            .query(tableUri, projection, selection, selectionArgs, sortOrder)
    }
}
