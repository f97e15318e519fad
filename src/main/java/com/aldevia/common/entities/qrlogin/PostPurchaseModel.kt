package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A missing paymentMethod in JSON gets this default, but an explicit null stays null.
 */
@Serializable
@Parcelize
data class PostPurchaseModel(
    val wallet: String,
    // The default begins with a Cyrillic capital Es, not a Latin C.
    val paymentMethod: String? = "\u0421ard",
    val source: String,
    val metadata: PostPurchaseModelMetadata
) : Parcelable
