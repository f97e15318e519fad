/*
 * Shows a list of BCAngleStatusInfo items as camera aiming rows, creating a CameraAimingHolder for
 * each row and handing it the shared click listener. Binding and the window attach and detach
 * callbacks are passed on to the holder, which stops its animations when a row leaves the window
 * and starts them again when it returns.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemCameraAimingBinding

class CameraAimingAdapter(private val listener: OnCourtAnglesClickListener) :
    ABaseRecyclerAdapterKt<BCAngleStatusInfo>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemCameraAimingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CameraAimingHolder(itemBinding, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a CameraAimingHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CameraAimingHolder).onBind(getItem(position))
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as CameraAimingHolder).onViewDetached()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as CameraAimingHolder).onViewAttachedToWindow()
    }
}
