/*
 * Models a user-defined tag type read by Gson from either camelCase or PascalCase keys. It derives
 * a color and a short uppercase abbreviation from the data it holds and from the display name
 * inherited from TagType.
 */
package com.aldevia.main.models.tagging

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.aldevia.main.R
import com.aldevia.main.consts.enums.IDisplayEnum
import java.util.Locale

data class CustomTagType(
    @SerializedName(value = "color", alternate = ["Color"]) private val color: String,
    @SerializedName(value = "userId", alternate = ["UserId"]) val userId: Long,
    @SerializedName(value = "isDeleted", alternate = ["IsDeleted"]) val isDeleted: Boolean) : TagType(), IDisplayEnum {

    /**
     * Expects the stored color as hex digits without a leading '#'. parseColor runs on each read
     * and throws IllegalArgumentException for text it cannot parse.
     */
    val colorInt: Int
        get() = Color.parseColor("#" + color)

    override fun getResource(): Int = R.color.base_blue

    override fun getAbbreviation(): String? {
        var name = displayName
        // Names of one or two characters stay as they are. Longer names become initials, so "Free
        // throw" gives "FT", or the first two trimmed characters, so "Block" gives "BL".
        if (name.length > 2) {
            val names = name.trim().split(" ").filter { it.isNotEmpty() }
            if (names.size > 1)
                name = names[0].substring(0, 1) + names[1].substring(0, 1)
            else name = name.trim().take(2)
        }
        return name.uppercase(Locale.getDefault())
    }

    // Equality is by tag id only, as defined in TagType
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int = super.hashCode()
}
