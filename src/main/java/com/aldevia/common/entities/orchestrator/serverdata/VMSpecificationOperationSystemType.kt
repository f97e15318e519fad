/*
 * Holds an operating system type with an optional id, a name and a technical description. It is
 * written into a Parcel both on its own and inline inside a VM specification. Its fields keep a
 * fixed order: an int flag, the id when present, then name, then description.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMSpecificationOperationSystemType(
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

   companion object CREATOR : Parcelable.Creator<VMSpecificationOperationSystemType> {
      override fun createFromParcel(parcel: Parcel): VMSpecificationOperationSystemType {

         var tmpId: Long? = null
         // Without this flag check, a null id would make the reader take string data as a long and
         // shift every later read.
         if (parcel.readInt() != 0) {
            tmpId = parcel.readLong()
         }

         val tmpName = parcel.readString()
         val tmpTechnicalDescription = parcel.readString()

         return VMSpecificationOperationSystemType(
            tmpId,
            tmpName,
            tmpTechnicalDescription
         )
      }
      override fun newArray(size: Int): Array<VMSpecificationOperationSystemType?> {
         return arrayOfNulls(size)
      }
   }
}
