/*
 * Holds an activity type record with an optional id, a name and a technical description, and moves
 * it through an Android Parcel. writeToParcel writes a presence flag, then the id if it is
 * present, then the two strings. createFromParcel must read them back in exactly that order.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMScheduleActivityType(

   val id: Long?,
   val name: String?,
   val technicalDescription: String?
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      if (id == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeLong(id)
      }
      parcel.writeString(name)
      parcel.writeString(technicalDescription)
   }

   companion object CREATOR : Parcelable.Creator<VMScheduleActivityType> {
      override fun createFromParcel(parcel: Parcel): VMScheduleActivityType {
         var tmpId: Long? = null
         // A zero flag marks a null id, so no long follows it.
         if (parcel.readInt() != 0) {
            tmpId = parcel.readLong()
         }
         return VMScheduleActivityType(
            tmpId,
            parcel.readString(),
            parcel.readString()
         )
      }
      override fun newArray(size: Int): Array<VMScheduleActivityType?> {
         return arrayOfNulls(size)
      }
   }
}
