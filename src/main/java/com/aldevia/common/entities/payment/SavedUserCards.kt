/*
 * Wraps a list of saved cards so it can be parceled as one value. The card count is written first,
 * then each card's own fields in list order, and createFromParcel reads them back the same way.
 */
package com.aldevia.common.entities.payment

import android.os.Parcel
import android.os.Parcelable

data class SavedUserCards(
    val cards: List<SavedUserCard>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SavedUserCards> {
        override fun createFromParcel(parcel: Parcel): SavedUserCards {
            // Cards are written back to back after their count, without per-item null markers
            val size = parcel.readInt()
            // Presizing to the count just read avoids regrowth, and a count of zero gives an empty
            // list.
            val list = ArrayList<SavedUserCard>(size)
            var i = 0
            while (i != size) {
                list.add(SavedUserCard.createFromParcel(parcel))
                i++
            }
            return SavedUserCards(list)
        }

        override fun newArray(size: Int): Array<SavedUserCards?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cards.size)
        cards.forEach { card -> card.writeToParcel(parcel, flags) }
    }
}
