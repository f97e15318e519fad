/*
 * Shows a full-screen HLS video preview for a court, with a session timer above it. init reads the
 * court id and stream link from the intent extras, gets a view model from DI, and observes its
 * live session timing to refresh the timer text. It builds the player only when a link is present.
 * The player is prepared paused: onResume starts it only in landscape, onPause pauses it, and
 * onDestroy releases it. setDataToViewModel must run before the observer is registered, because
 * the observer dereferences viewModel with !!.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp.previewplayer

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.aldevia.common.viewmodels.PreviewPlayerViewModel
import com.aldevia.main.R
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.providers.DIProvider
import com.aldevia.main.utils.OSUtils

import org.kodein.type.erased

class PreviewPlayerActivity : ABaseActivity() {
    companion object{
        const val EXTRA_COURT_PREVIEW_ID = "EXTRA_COURT_PREVIEW_ID"
        const val EXTRA_PREVIEW_LINK = "EXTRA_PREVIEW_LINK"
    }

     var viewModel: PreviewPlayerViewModel? = null
     var exoPlayer: SimpleExoPlayer? = null

     override fun getLayout(): Int {
               // The fullscreen flag is set on the window here, as a side effect, before the
               // layout resource id is handed back.
               window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)

               return R.layout.fragment_preview_player
          }

     override fun init(savedInstanceState: Bundle?) {
          val extras = intent.extras
          // The id is -1 only when there are no extras at all; a bundle that lacks the key yields
          // 0 from getInt.
          setDataToViewModel(extras?.getInt(EXTRA_COURT_PREVIEW_ID) ?: -1)
          // The emitted value is ignored and getSessionTiming is re-read on every change; the safe
          // call skips layouts that have no timer view.
          viewModel!!.sessionTimeLive.observe(this) { findViewById<TextView>(R.id.tv_session_timer)?.text = viewModel!!.getSessionTiming() }

          // Without a link no player is built, so exoPlayer stays null and the play, pause and
          // release calls do nothing.
          extras?.getString(EXTRA_PREVIEW_LINK)?.let { createPlayer(it) }
     }

     override fun onResume() {
          super.onResume()
          // In portrait the player stays paused after resuming.
          if (OSUtils.isLandscape())
               playPlayer()
     }

     override fun onPause() {
          super.onPause()
          pausePlayer()
          findViewById<View>(R.id.v_court_state_recording)?.clearAnimation()
     }

     override fun onDestroy() {
          super.onDestroy()
          exoPlayer?.release()
     }

     private fun setDataToViewModel(courtId: Int) {
          val factory = DIProvider().directDI.Instance(erased(PreviewPlayerViewModel::class.java), "PreviewPlayerViewModel")
          viewModel = factory
          viewModel!!.setupCourtData(courtId)
     }

     private fun createPlayer(videoURL: String) {
          val exoPlayerView =  findViewById<com.google.android.exoplayer2.ui.SimpleExoPlayerView>(R.id.exo_player)

          try {
               exoPlayer = SimpleExoPlayer.Builder(this).build()
               exoPlayer?.addListener(object : Player.EventListener{
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                         super.onPlayerStateChanged(playWhenReady, playbackState)
                         // The loader is shown while buffering and hidden once ready; idle and
                         // ended states leave its visibility unchanged.
                         when(playbackState) {
                              Player.STATE_BUFFERING -> { findViewById<View>(R.id.exo_loader).visibility = View.VISIBLE }
                              Player.STATE_READY ->  findViewById<View>(R.id.exo_loader).visibility = View.GONE
                         }
                    }})

               val videoUri = Uri.parse(videoURL)
               // The link is always treated as an HLS stream fetched over HTTP, with a fixed
               // user-agent string.
               val mediaSource = HlsMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer_video")).createMediaSource(videoUri)

               // The close button inside the player view finishes the activity.
               exoPlayerView.findViewById<View>(R.id.exo_close).setOnClickListener{ finish() }
               exoPlayerView.player = exoPlayer
               exoPlayer?.prepare(mediaSource)
               // The player is left paused after prepare, so playback starts only through
               // playPlayer.
               pausePlayer()

          } catch (e: Exception) { e.printStackTrace() }
     }

     private fun playPlayer() {
          exoPlayer?.playWhenReady = true
     }

     private fun pausePlayer() {
          exoPlayer?.playWhenReady = false
     }
}
