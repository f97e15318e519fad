/*
 * Holds the location data nested in PostPurchaseModel, serializable and parcelable like that
 * model.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * countryName is required with no default, while stateOrCityName may be null.
 */
@Serializable
@Parcelize
data class PostPurchaseModelMetadata(
    val countryName: String,
    val stateOrCityName: String?
) : Parcelable
