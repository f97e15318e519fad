package com.aldevia.main.web

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.consts.enums.SessionOrigin
import com.aldevia.main.consts.enums.VideoType
import com.aldevia.main.consts.ServerSetting
import com.aldevia.main.models.json.response.VideoFileStorageResponse
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.SharedPreferencesManager
import com.aldevia.main.viewmodel.AzureUploadingViewModel
import com.aldevia.main.web.uploading.AzureUploader
import com.aldevia.main.web.uploading.VideoUploadingConfig
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A video added to a session goes through the upload chain's workers (storage, registration, upload). */
@RunWith(AppTestRunner::class)
class UploadChainTest {

    @Test
    fun aVideoIsRegisteredAndLandsInBlobStorage() {
        val userId = registeredUser("upload@example.com")
        SharedPreferencesManager.setUserString("shared_aldevia_id_", userId.toString())
        val file = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "my clip.mp4")
        file.writeBytes(ByteArray(300_000) { it.toByte() })

        AzureUploadingViewModel().uploadVideo(VideoUploadingConfig.ConfigBuilder(Uri.fromFile(file))
            .sessionDetails(77, SessionOrigin.Manual).type(VideoType.MANUAL).build())

        // The storage the data service named: its container, then manual/<user>/<file name without spaces>.
        val blob = "/blob/devstoreaccount1/videos/manual/$userId/my_clip.mp4"
        settleUntil(60000) { server.db.blobs[blob] != null }
        assertArrayEquals(file.readBytes(), server.db.blobs[blob])
        val registered = server.db.find("uploads") { it["UploaderUserId"].asLong == userId }.single()
        // registered under the address the blob is served from
        assertEquals(server.baseUrl() + blob.drop(1), registered["VideoURL"].asString)
        assertEquals(77L, registered["SessionId"].asLong)
    }

    /** Storage that answers every upload with 404 (its container is missing): the upload fails instead of trying forever. */
    @Test
    fun anUploadThatKeepsGetting404Fails() {
        val file = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "lost.mp4").apply { writeBytes(ByteArray(1000)) }
        val storage = Gson().fromJson("{VideoFileStorageName:'devstoreaccount1',VideoFileStorageKey:'a2V5',Blob:'${server.baseUrl()}blob/devstoreaccount1/videos'}", VideoFileStorageResponse::class.java)
        val uploader = AzureUploader(file.path, VideoType.MANUAL, storage, null)
        ServerSetting.set(server.baseUrl() + "missing/") // the storage's address: nothing there
        val upload = Executors.newSingleThreadExecutor().submit<Boolean> { uploader.upload(ApplicationProvider.getApplicationContext()) }
        try {
            assertFalse(upload.get(20, TimeUnit.SECONDS))
        } finally {
            uploader.cancelUpload()
            ServerSetting.set(server.baseUrl())
        }
    }
}
