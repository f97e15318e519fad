/*
 * Holds account activation details, with every field nullable; kotlinx.serialization can encode
 * and decode it, and @Parcelize lets the same instance go into an Android Parcel.
 */
package com.aldevia.common.entities.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AccountActivation(
    val activationEmail: String?,
    val activationParentEmail: String?,
    val birthday: Long?,
    val isActivatedByParents: Boolean?,
    val isActivatedByUser: Boolean?
) : Parcelable
