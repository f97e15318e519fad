/*
 * Describes a virtual machine specification, with its nested operating system type and provider,
 * and writes it through an Android Parcel. writeToParcel and createFromParcel share one field
 * order. Each nullable non-string field is preceded by an int flag, 0 for null and 1 for present,
 * while the strings and the non-null providerId are written directly. Nested objects write their
 * own fields inline right after their flag, so their CREATORs read from the same parcel position.
 * Adding, removing or reordering a field needs the same change on both sides.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMSpecification(
   val operationSystemType: VMSpecificationOperationSystemType?,
   val provider: VMSpecificationProvider?,
   val id: Long?,
   val isDisabled: Boolean?,
   val name: String?,
   val networkConfigFilePath: String?,
   val operationSystemTypeId: Int?,
   val providerId: Int,
   val sizeType: String?,
   val technicalDescription: String?
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      if (operationSystemType == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         operationSystemType.writeToParcel(parcel, flags)
      }
      if (provider == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         provider.writeToParcel(parcel, flags)
      }
      if (id == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeLong(id)
      }
      if (isDisabled == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         // A Boolean takes two ints: 1 then 1 for true, 1 then 0 for false, and a single 0 for
         // null.
         parcel.writeInt(if (isDisabled) 1 else 0)
      }
      parcel.writeString(name)
      parcel.writeString(networkConfigFilePath)
      if (operationSystemTypeId == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(operationSystemTypeId)
      }
      // providerId is a non-null Int, so it is written without a flag and always takes exactly one
      // int.
      parcel.writeInt(providerId)
      parcel.writeString(sizeType)
      parcel.writeString(technicalDescription)
   }

   companion object CREATOR : Parcelable.Creator<VMSpecification> {
      override fun createFromParcel(parcel: Parcel): VMSpecification {

         val tmpOperationSystemType: com.aldevia.common.entities.orchestrator.serverdata.VMSpecificationOperationSystemType? =
            if (parcel.readInt() == 0) {
               null
            } else {
               // The nested CREATOR reads exactly the fields its writeToParcel wrote, leaving the
               // parcel at the provider flag.
               com.aldevia.common.entities.orchestrator.serverdata.VMSpecificationOperationSystemType.CREATOR.createFromParcel(parcel)
            }

         val tmpProvider: com.aldevia.common.entities.orchestrator.serverdata.VMSpecificationProvider? =
            if (parcel.readInt() == 0) {
               null
            } else {
               com.aldevia.common.entities.orchestrator.serverdata.VMSpecificationProvider.CREATOR.createFromParcel(parcel)
            }

         var tmpId: Long? = null
         if (parcel.readInt() != 0) {
            tmpId = parcel.readLong()
         }

         var tmpIsDisabled: Boolean? = null
         if (parcel.readInt() != 0) {
            // Any non-zero int reads as true, which matches the 1 or 0 written for isDisabled.
            tmpIsDisabled = parcel.readInt() != 0
         }

         val tmpName = parcel.readString()
         val tmpNetworkConfigFilePath = parcel.readString()

         var tmpOperationSystemTypeId: Int? = null
         if (parcel.readInt() != 0) {
            tmpOperationSystemTypeId = parcel.readInt()
         }

         // Read without a flag because writeToParcel writes providerId unconditionally.
         val tmpProviderId = parcel.readInt()
         val tmpSizeType = parcel.readString()
         val tmpTechnicalDescription = parcel.readString()

         return VMSpecification(
            tmpOperationSystemType,
            tmpProvider,
            tmpId,
            tmpIsDisabled,
            tmpName,
            tmpNetworkConfigFilePath,
            tmpOperationSystemTypeId,
            tmpProviderId,
            tmpSizeType,
            tmpTechnicalDescription
         )
      }
      override fun newArray(size: Int): Array<VMSpecification?> {
         return arrayOfNulls(size)
      }
   }
}
