/*
 * Resolves and creates cache directories on app storage, reports free external cache space, and
 * pushes files into the system gallery. Directory lookups go through CacheType, which may return
 * null when external storage is not mounted. Failure to resolve or create a directory comes back
 * as null rather than an exception. The gallery helpers combine media-scanner broadcasts with
 * MediaScannerConnection scans and swallow errors.
 */
package com.dorrolia.baseutil.cache

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import com.dorrolia.baseutil.env.RuntimeContext
import java.io.File
import java.io.IOException

object CacheFileUtil {

    /**
     * get cache dir
     *
     * @param type
     * @return
     */
    fun getCacheDir(type: CacheType): File? {
        // Returns the raw directory without creating it, and the result may be null.
        return type.cacheDir(RuntimeContext.applicationContext)
    }

    /**
     * get cache file
     *
     * @param cacheDir
     * @return
     */
    fun getCacheFile(cacheDir: ICacheDir): File? {
        // Creates the type's root and then a subfolder named after cacheDir.name, returning null
        // if either step fails.
        val cacheFile = cacheDir.cacheType.cacheDir(RuntimeContext.applicationContext)
            ?: return null
        if (!cacheFile.exists()) {
            val mkdir = cacheFile.mkdirs()
            if (!mkdir) {
                return null
            }
        }
        val file = File(cacheFile, cacheDir.name)
        // An existing folder is returned as is, so the .nomedia marker is written only when the
        // folder is first created.
        if (file.exists()) {
            return file
        }
        val mkdir = file.mkdirs()
        return if (mkdir) {
            if (cacheDir.nomedia()) {
                createNomediaFile(file)
            }
            file
        } else {
            null
        }
    }

    /**
     * get cache file
     *
     * @param cacheType
     * @return
     */
    fun getCacheFile(cacheType: CacheType): File? {
        // Works like the overload above but without a subfolder: only the type's root is ensured.
        val cacheFile = cacheType.cacheDir(RuntimeContext.applicationContext)
            ?: return null
        if (!cacheFile.exists()) {
            val mkdir = cacheFile.mkdirs()
            if (!mkdir) {
                return null
            }
        }
        return cacheFile
    }

    /**
     * get sd available size
     *
     * @return
     */
    fun getSDCacheAvailableSize(): Long {
        val sdCardExist =
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            val cacheDir: File? =
                RuntimeContext.applicationContext.externalCacheDir

            if (cacheDir != null) {
                val statFs = StatFs(cacheDir.path)
                // 剩余空闲block数
                val availableBlocks = statFs.availableBlocks.toLong()
                // block大小
                val blockSize = statFs.blockSize.toLong()
                // Converts bytes to whole megabytes with integer division: 1000 blocks of 4096
                // bytes give 4,096,000 bytes, which truncates to 3.
                return availableBlocks * blockSize / 1024 / 1024
            }
        }
        // -1 signals unmounted external storage or no external cache directory.
        return -1
    }

    fun getDCIMDir(): File? {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    }

    /**
     * refresh sys-Gallary
     *
     * @param ctx
     * @param targetFile
     */
    fun refreshSysGallery(ctx: Context, targetFile: File) {
        try {
            val parentFile = targetFile.parentFile
            // Asks the scanner to index the file itself before the parent directory is handled
            // below.
            ctx.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(targetFile)
                )
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // this is media dir, we directly scan parentFile
                MediaScannerConnection.scanFile(
                    ctx,
                    arrayOf(parentFile.absolutePath),
                    null,
                    null
                )
            } else {
                // Older releases get a media-mounted broadcast for the parent folder instead of a
                // directory scan.
                val mountIntent =
                    Intent(Intent.ACTION_MEDIA_MOUNTED)
                mountIntent.data = Uri.fromFile(parentFile)
                ctx.sendBroadcast(mountIntent)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * save photo to gallery
     * [photoPath] photo's path
     */
    fun saveImageToGallery(context: Context, photoPath: String) {
        try {
            val file = File(photoPath)
            // Copies the image into the MediaStore. A failure here is only printed, and the scan
            // below still runs.
            MediaStore.Images.Media.insertImage(
                RuntimeContext.applicationContext.contentResolver,
                photoPath, file.name, null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Once the scan finishes, the URI it reports is broadcast as another scan request.
        MediaScannerConnection.scanFile(context, arrayOf(photoPath), null
        ) { _, uri ->
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = uri
            context.sendBroadcast(mediaScanIntent)
        }
    }

    /**
     * add '.nomedia' file to block media scanner
     *
     * @param parent
     */
    private fun createNomediaFile(parent: File?) {
        if (parent == null) {
            return
        }
        val noMedia = File(parent, ".nomedia")
        // An existing marker is left alone, so repeated calls create nothing new.
        if (noMedia.exists()) {
            return
        }
        try {
            noMedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
