/*
 * Copies a video file into the public Movies/AldeVia/Videos location so it shows in the device
 * gallery. saveVideoIntoGallery picks the path by API level. On Android 10 (Q) and later, a
 * pending MediaStore row is inserted, the file is streamed into it and the pending flag is then
 * cleared. On older versions the file is copied directly on external storage, and a MediaStore row
 * pointing at the copy's absolute path is inserted afterwards.
 */
package com.aldevia.main.utils.scopestorage

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class DeviceGalleryInjector(private val context: Context) {


    fun saveVideoIntoGallery(context: Context = this.context, videoPath: String, videoName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            doSaveVideoIntoGallerySdk29(context, videoPath, videoName)
        } else {
            doSaveVideoIntoGallery(context, videoPath, videoName)
        }
    }


    private fun doSaveVideoIntoGallerySdk29(
        context: Context,
        videoPath: String,
        videoName: String
    ) {
        val contentValues = ContentValues().apply {
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_MOVIES}/AldeVia/Videos"
            )
            put(MediaStore.Images.Media.TITLE, videoName)
            put(MediaStore.Images.Media.DISPLAY_NAME, videoName)
            put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, so 5_432_100 ms becomes
            // 5_432 here.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            // A pending row stays hidden from other apps until the flag is set back to 0 below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        // If insert returns null, nothing is copied and no error is raised.
        context.contentResolver.insert(collection, contentValues)?.let { uri ->
            try {
                context.contentResolver.openFileDescriptor(uri, "w").use { pfd ->
                    FileOutputStream(pfd!!.fileDescriptor).use { fos ->
                        FileInputStream(File(videoPath)).use { fis ->
                            val buffer = ByteArray(8192)
                            var len = 0
                            // Copies in 8 KB chunks until read returns -1 at end of stream.
                            while (fis.read(buffer).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes the half-written row before the exception is rethrown to the caller.
                context.contentResolver.delete(uri, null, null)
                throw e
            }

            // Only IS_PENDING is updated. This runs only when the copy completed; a failed copy
            // removes the pending entry above.
            contentValues.clear()
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)
        }
    }


    private fun doSaveVideoIntoGallery(context: Context, videoFilePath: String, videoName: String) {
        val videoFile = File(videoFilePath)
        // A missing source file returns silently, with nothing copied and no row added.
        if (!videoFile.exists()) {
            return
        }

        val videoSaveDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "AldeVia/Videos/$videoName")
        // copyTo creates parent directories and replaces the target if it already exists.
        videoFile.copyTo(videoSaveDir, overwrite = true)

        val contentValues = ContentValues(4).apply {
            put(MediaStore.Images.Media.TITLE, videoName)
            put(MediaStore.Images.Media.DISPLAY_NAME, videoName)
            put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
            // On these versions the row finds the file through this absolute path.
            put(MediaStore.Images.Media.DATA, videoSaveDir.absolutePath)
        }
        context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
    }
}
