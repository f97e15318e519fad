/*
 * Base class for tag types read by Gson, holding the id, display name, visibility flags and
 * start/end time offsets. It exposes the name and id through ISimpleEnum, and its equality rests
 * on the id alone.
 */
package com.aldevia.main.models.tagging

import com.google.gson.annotations.SerializedName
import com.aldevia.main.consts.enums.ISimpleEnum
import com.aldevia.main.models.session.taging.UserTagTypeView

abstract class TagType : ISimpleEnum {

    /**
     * The setter is protected so subclasses such as SystemTagType can assign the id after
     * construction.
     */
    @SerializedName(value = "id", alternate = ["Id"])
    var id: Int = 0
        protected set

    @SerializedName(value = "displayName", alternate = ["DisplayName"])
    protected val displayName: String = ""

    @SerializedName(value = "isHideOnEventList", alternate = ["IsHideOnEventList"])
    var isHideOnEventList: Boolean = false
        private set

    @SerializedName(value = "isPublicOnSessionShare", alternate = ["IsPublicOnSessionShare"])
    var isPublicOnSessionShare: Boolean = false
        private set

    @SerializedName(value = "isPrivate", alternate = ["IsPrivate"])
    var isPrivate: Boolean = false
        private set

    @SerializedName(value = "startTimeOffsetMilSec", alternate = ["StartTimeOffsetMilSec"])
    var startTimeOffsetMilSec: Long = 0
        private set

    @SerializedName(value = "endTimeOffsetMilSec", alternate = ["EndTimeOffsetMilSec"])
    var endTimeOffsetMilSec: Long = 0
        private set

    override fun getName(): String? = displayName

    override fun getValue(): Int = id

    /**
     * Instances of different subclasses are equal when their ids match, whatever their other
     * fields hold, so a CustomTagType can equal a SystemTagType.
     */
    override fun equals(other: Any?): Boolean = other is TagType && other.id == id

    override fun hashCode(): Int = id

    val isCustom: Boolean
        get() = id == UserTagTypeView.UserTagTypeItem.CUSTOM_TAG_ID
}
