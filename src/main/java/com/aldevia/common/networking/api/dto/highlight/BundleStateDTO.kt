/*
 * Reads whether a bundle is ready and maps it to the domain BundleState.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.BundleState
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BundleStateDTO(
    val isBundleReady: Boolean? = null,
): KMMMappable<BundleState> {
    /**
     * A missing or null isBundleReady maps to false.
     */
    override fun map(): BundleState {
        return BundleState(
            isBundleReady = isBundleReady ?: false
        )
    }
}
