/*
 * Binds one court row: the sport placeholder image, the name, the selection state and, for a
 * running session, a blinking recording mark, a participant count and an elapsed/total time label.
 * The time label is refreshed by a Runnable posted on a main-looper Handler. The Runnable is kept
 * in timeUpdaterRunnable so a rebind can cancel it and the detach helper can pause and resume it.
 */
package com.aldevia.main.ui.qr.mobilelogin.selectcourts

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.common.extention.pauseTimerWhileDetached
import com.aldevia.main.databinding.ItemSmartcourtSelectionBinding
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.DateUtils
import com.aldevia.main.utils.GlideApp
import java.util.Date

class CourtSelectionHolder(private val itemBinding: ItemSmartcourtSelectionBinding) :
  RecyclerView.ViewHolder(itemBinding.root) {

  private val context: Context = itemBinding.root.context
  /**
   * Bound to the main looper so the ticking Runnable may update views directly.
   */
  private val timeUpdaterHandler = Handler(context.mainLooper)
  private var timeUpdaterRunnable: Runnable? = null

  init {
    // The timer pauses while the row is off the window and resumes when the row returns.
    itemView.pauseTimerWhileDetached(timeUpdaterHandler) { timeUpdaterRunnable }
  }

  fun onBind(item: CourtActivityStatus, isSelected: Boolean, click: () -> Unit) {
    GlideApp.with(itemView)
      .load(SportType.getSport(item.smartCourt.sportType?.value ?: 0).placeholder)
      .centerCrop()
      .into(itemBinding.ivCourtImage)

    itemBinding.tvCourtName.text = item.smartCourt.displayName
    // Sets the view's selected state, which the row's drawables can use to show selection.
    itemView.isSelected = isSelected
    itemView.setOnClickListener {
      click()
    }

    // The timer of a previous bind stops, so a recycled holder keeps no ticking timer.
    timeUpdaterRunnable?.let { timeUpdaterHandler.removeCallbacks(it) }
    timeUpdaterRunnable = null
    // Hidden first so that a row recycled from a running court shows no stale session views.
    itemBinding.runningSessionsViewsGroup.visibility = View.GONE
    if (item is CourtActivityStatus.Running) {
      AnimationUtils.blinkInfinite(itemBinding.vCourtStateRecording, null)
      itemBinding.tvCourtSessionUsers.text = item.smartCourt.schedule?.participators?.size.toString()

      val realSessionStartTime = item.realSessionStartTime
      // Computed once per bind as end minus start, with a missing time counting as 0, and
      // formatted with the HH:mm:ss pattern.
      val sessionTotalLengthText =
        DateUtils.formatDate("HH:mm:ss", Date((item.smartCourt.schedule?.endTimeMs ?: 0) - (item.smartCourt.schedule?.startTimeMs ?: 0)),  true)

      // Refreshes the elapsed session time and re-posts itself every second
      timeUpdaterRunnable = Runnable {
        // Elapsed time is now minus the session start captured at bind, recomputed on each tick.
        val sessionLengthText = DateUtils.formatDate("HH:mm:ss", Date(System.currentTimeMillis() - realSessionStartTime),  true)
        itemBinding.tvCourtSessionTime.text = "$sessionLengthText / $sessionTotalLengthText"

        // Re-posting reads the field, so once a rebind nulls it the loop ends.
        timeUpdaterRunnable?.let {
          timeUpdaterHandler.postDelayed(it, 1000)
        }
      }
      // Posted immediately so the label shows at once instead of after the first second.
      timeUpdaterHandler.post(timeUpdaterRunnable!!)

      itemBinding.runningSessionsViewsGroup.visibility = View.VISIBLE
    }
  }
}
