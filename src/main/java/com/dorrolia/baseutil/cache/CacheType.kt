/*
 * Maps each storage location to a directory getter on the given context, so callers choose where
 * cached data lives by enum value.
 */
package com.dorrolia.baseutil.cache

import android.content.Context
import android.os.Environment
import java.io.File

enum class CacheType {

    SDAndroidCache {
        override fun cacheDir(context: Context): File? {
            // The two external variants return null unless external storage is mounted, so callers
            // must handle a null directory.
            return if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED
                )
            ) {
                context.externalCacheDir
            } else {
                null
            }
        }
    },

    SDAndroidFiles {
        override fun cacheDir(context: Context): File? {
            return if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                context.getExternalFilesDir(null)
            } else {
                null
            }
        }
    },

    DataCache {
        override fun cacheDir(context: Context): File? {
            // The internal variants skip the mount check.
            return context.cacheDir
        }
    },

    DataFiles {
        override fun cacheDir(context: Context): File? {
            return context.filesDir
        }
    };

    abstract fun cacheDir(context: Context): File?
}
