/*
 * Models a built-in tag type that carries a milestone flag and a type name. The Custom companion
 * builds an instance whose id is the custom-tag id, so isCustom is true for it.
 */
package com.aldevia.main.models.tagging

import com.aldevia.main.models.session.taging.UserTagTypeView
import com.google.gson.annotations.SerializedName

data class SystemTagType(
    @SerializedName(value = "isMilestone", alternate = ["IsMilestone"]) val isMilestone: Boolean = false,
    @SerializedName(value = "typeName", alternate = ["TypeName"]) val typeName: String = "") : TagType() {

    constructor(id: Int) : this() {
        this.id = id
    }

    companion object Custom {
        fun create() = SystemTagType(UserTagTypeView.UserTagTypeItem.CUSTOM_TAG_ID)
    }
}
