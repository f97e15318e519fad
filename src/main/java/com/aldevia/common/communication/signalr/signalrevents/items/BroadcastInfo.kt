/*
 * Holds one broadcast's data for JSON encoding and decoding, with each property bound to a
 * PascalCase key and missing keys falling back to the constructor defaults. The first ten
 * properties implement members declared by its supertypes; the rest carry station, facility and
 * subscription details.
 */
package com.aldevia.common.communication.signalr.signalrevents.items

import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent
import com.aldevia.common.communication.signalr.signalrevents.IExtendBroadcastVideo
import com.aldevia.common.entities.livestream.BroadcastAngle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastInfo(
    @SerialName("Id") override val id:Long=0,
    @SerialName("Name") override var name:String?=null,
    @SerialName("CourtId") override val courtId:Long=0,
    @SerialName("DeliveryType") override val deliveryType:String?="",
    @SerialName("PreviewStreamUrl") override val previewStreamUrl:String?=null,
    @SerialName("StreamUrl") override val streamUrl:String?=null,
    @SerialName("BroadcastUrl") override val broadcastUrl:String?=null,
    @SerialName("CourtDescription") override val courtDescription:String?=null,
    @SerialName("Thumbnail") override val thumbnail:String?=null,
    @SerialName("Angles") override var angles:List<BroadcastAngle> = emptyList(),


    @SerialName("StationId") val stationId:Long=0,
    @SerialName("FacilityName") val facilityName:String?=null,
    @SerialName("FacilityAlias") val facilityAlias:String?=null,
    @SerialName("FacilityId") val facilityId:Long=0,
    @SerialName("SubscriptionPrice") val subscriptionPrice:Double?=0.0,
    @SerialName("SubscriptionPlanId") val subscriptionPlanId:Long?=0,
    @SerialName("Description") val description:String?="",
): BaseSignalREvent(), IExtendBroadcastVideo {

    /**
     * Declared in the body rather than the constructor, so every new instance starts at true,
     * including one made by copy().
     */
    override var isBroadcastAlive: Boolean = true

    /**
     * Has no backing field, so it always returns id and the serializer does not write it.
     */
    override val ID: Long
        get() = id

    // Plain copy, since Java callers cannot use the default arguments of copy()
    fun copyFromJava(): BroadcastInfo {
        // The copy is shallow, so both objects share the same angles list.
        return copy()
    }

}
