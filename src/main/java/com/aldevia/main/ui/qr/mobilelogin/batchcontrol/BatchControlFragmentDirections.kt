/*
 * Describes the one action from batch control to court selection, carrying a facility id and a
 * court selection mode. The private constructor leaves the companion function as the only way to
 * build it.
 */
package com.aldevia.main.ui.qr.mobilelogin.batchcontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.CourtSelectionMode
import com.aldevia.main.R
import java.io.Serializable

class BatchControlFragmentDirections private constructor() {
  private data class ActionBatchControlToSelectCourts(
    val facilityId: Int,
    val selectionCourtMode: CourtSelectionMode
  ) : NavDirections {
    /**
     * Resolved against the navigation graph, so it must match the action declared there.
     */
    override val actionId: Int = R.id.action_batchControl_to_selectCourts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        // The mode is stored as Parcelable if its class implements it, otherwise as Serializable.
        // Java enums are Serializable, so an enum takes the second branch. Failure happens when
        // arguments is read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(CourtSelectionMode::class.java)) {
          // The key "selectionCourtMode" must match the argument name the court selection screen
          // reads.
          result.putParcelable("selectionCourtMode", this.selectionCourtMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourtSelectionMode::class.java)) {
          result.putSerializable("selectionCourtMode", this.selectionCourtMode as Serializable)
        } else {
          throw UnsupportedOperationException(CourtSelectionMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionBatchControlToSelectCourts(facilityId: Int, selectionCourtMode: CourtSelectionMode): NavDirections =
        ActionBatchControlToSelectCourts(facilityId, selectionCourtMode)
  }
}
