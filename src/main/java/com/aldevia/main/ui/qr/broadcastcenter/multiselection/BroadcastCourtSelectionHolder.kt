/*
 * Binds one court row in the selection list: its image, name and selection outline, plus a
 * blinking recording mark and a clock while a session runs. The clock is a Runnable that reposts
 * itself each second on a main-looper Handler. onBind cancels any earlier Runnable before it
 * starts a new one, and the init hook pauses the clock while the row is detached. Selection state
 * lives in the adapter, which supplies the click lambda.
 */
package com.aldevia.main.ui.qr.broadcastcenter.multiselection

import android.os.Handler
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.main.R
import com.aldevia.main.common.extention.pauseTimerWhileDetached
import com.aldevia.main.databinding.ItemBcSmartcourtSelectionBinding
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.DateUtils
import com.aldevia.main.utils.GlideApp

import java.util.Date

class BroadcastCourtSelectionHolder(private val itemBinding: ItemBcSmartcourtSelectionBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    private val context: Context = itemBinding.root.context
    private val timeUpdaterHandler: Handler = Handler(context.mainLooper)
    /**
     * Holds the current clock task, or null when the bound court is not running. The detach hook
     * reads it through a lambda, so it sees the latest value.
     */
    private var timeUpdaterRunnable: Runnable? = null

    init {
        // Pauses the timer while the row is off the window and resumes it when the row returns.
        itemView.pauseTimerWhileDetached(timeUpdaterHandler) { timeUpdaterRunnable }
    }

    fun onBind(item: BCCourtStatusInfo, isSelected: Boolean, click: () -> Unit) {
        // Stop the timer left over from a previous bind of this holder
        timeUpdaterRunnable?.let { timeUpdaterHandler.removeCallbacks(it) }
        timeUpdaterRunnable = null

        GlideApp.with(itemView).load(
            com.aldevia.main.consts.enums.SportType.getSport(item.smartCourt.sportType?.value ?: 0).placeholder
        )
            .centerCrop()
            .into(itemBinding.ivCourtImage)

        itemBinding.tvCourtName.text = item.smartCourt.courtName

        itemBinding.vCardView.apply {
            strokeColor = context.resources.getColor(if (isSelected) R.color.deep_blue else R.color.transparent)
        }

        itemView.isSelected = isSelected
        itemView.setOnClickListener {
            click.invoke()
        }

        // Hidden first so that a recycled row which showed a running court does not keep its clock
        // for a court that is idle.
        itemBinding.runningSessionsViewsGroup.visibility = View.GONE
        if (item is BCCourtStatusInfo.Running) {
            AnimationUtils.blinkInfinite(itemBinding.vCourtStateRecording, null)
            val sessionStartTime =
                Date(item.smartCourt.schedule?.startTimeMs ?: 0)
            val realSessionStartTime = item.realSessionStartTime
            // Planned length is the schedule end minus its start; for example, a start of 10:00
            // and an end of 11:30 give 5,400,000 ms.
            val sessionDurationMs =
                Date(item.smartCourt.schedule?.endTimeMs?.minus(sessionStartTime.time) ?: 0)
            val sessionDurationTxt = DateUtils.formatDate("HH:mm:ss", sessionDurationMs, true)
            // Refreshes the elapsed session time once per second
            timeUpdaterRunnable = Runnable {
                // Elapsed time counts from realSessionStartTime, not from the scheduled start.
                val currentSessionTime = Date(System.currentTimeMillis() - realSessionStartTime)
                itemBinding.tvCourtSessionTime.text =
                    DateUtils.formatDate("HH:mm:ss", currentSessionTime, true)
                    .plus(" / $sessionDurationTxt")
                // Reposts whatever task the field holds at that moment, so clearing the field in
                // onBind ends this chain.
                timeUpdaterRunnable?.let {
                    timeUpdaterHandler.postDelayed(it, 1000L)
                }
            }
            timeUpdaterHandler.post(timeUpdaterRunnable!!)
            itemBinding.runningSessionsViewsGroup.visibility = View.VISIBLE
        }
    }
}
