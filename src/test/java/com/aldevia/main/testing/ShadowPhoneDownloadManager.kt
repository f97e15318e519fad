package com.aldevia.main.testing

import android.app.DownloadManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File

// Stands in for the phone's download manager: Robolectric's keeps what the app queues but never downloads it (its status
// stays unset). Here a queued download runs as on the phone: pending, then running while the file is fetched (only the
// stand-in server answers) into its destination, then successful (or failed), and the app gets ACTION_DOWNLOAD_COMPLETE;
// one the app removed meanwhile is cancelled.

/** A DownloadManager whose queued downloads are fetched into their destination, as the phone's are. */
@Implements(DownloadManager::class)
class ShadowPhoneDownloadManager : ShadowDownloadManager() {

    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long {
        val id = super.enqueue(request)
        val download = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        download.status = DownloadManager.STATUS_PENDING
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Thread {
            download.status = runCatching {
                val c = java.net.URL(download.uri.toString()).openConnection() as java.net.HttpURLConnection
                check(c.responseCode in 200..299)
                download.totalSize = c.contentLengthLong
                download.status = DownloadManager.STATUS_RUNNING
                val file = File(download.destination.path!!).apply { parentFile?.mkdirs() }
                c.inputStream.use { input -> file.outputStream().use { download.bytesSoFar = input.copyTo(it) } }
                download.totalSize = download.bytesSoFar
                // A download the app removed meanwhile is cancelled: its file goes, and nothing is told.
                if (getRequest(id) == null) { file.delete(); return@Thread }
                DownloadManager.STATUS_SUCCESSFUL
            }.getOrDefault(DownloadManager.STATUS_FAILED)
            Handler(Looper.getMainLooper()).post {
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            }
        }.start()
        return id
    }
}
