package com.aldevia.main.testing

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.VideoView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowVideoView

// Stands in for the device's media player behind a VideoView (Robolectric's VideoView keeps the state its calls lead to
// but never prepares a video): a video of the app's own resources, or one the server answers for, is prepared and the
// view's listener hears of it; one the server does not have is an error, as on the phone.

/** A VideoView whose video is prepared once it is set, as the device's media player prepares it. */
@Implements(VideoView::class)
class ShadowPhoneVideoView : ShadowVideoView() {

    @Implementation
    override fun setVideoPath(path: String) {
        super.setVideoPath(path)
        prepare(Uri.parse(path))
    }

    @Implementation
    override fun setVideoURI(uri: Uri) {
        super.setVideoURI(uri)
        prepare(uri)
    }

    private fun prepare(uri: Uri) {
        val main = Handler(Looper.getMainLooper())
        if (uri.scheme != "http" && uri.scheme != "https") {
            main.post { onOpened(true) }
            return
        }
        Thread {
            val found = runCatching {
                val c = java.net.URL(uri.toString()).openConnection() as java.net.HttpURLConnection
                c.requestMethod = "HEAD"
                c.responseCode in 200..299
            }.getOrDefault(false)
            main.post { onOpened(found) }
        }.start()
    }

    private fun onOpened(found: Boolean) {
        if (found) onPreparedListener?.onPrepared(MediaPlayer())
        else onErrorListener?.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
    }
}
