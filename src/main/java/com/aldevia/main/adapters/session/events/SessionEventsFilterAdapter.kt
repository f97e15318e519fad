/*
 * Shows filter choices in a list that allows multiple selections at once. Enum values and users
 * become chip rows, and every other item becomes a description row. The view type picks which
 * holder is inflated, and it also decides selectability, because allowedBySpecialConditions only
 * admits chip rows. Each bound row gets its text through setName, and enum names may first be
 * trimmed against exceptionalWord.
 */
package com.aldevia.main.adapters.session.events

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.aldevia.main.R
import com.aldevia.main.adapters.base.ARecyclerViewAdapter
import com.aldevia.main.consts.enums.ISimpleEnum
import com.aldevia.main.databinding.ItemFilterDescriptionBinding
import com.aldevia.main.databinding.ItemSessionFilterChipLargeBinding
import com.aldevia.main.models.IUser
import com.aldevia.main.utils.AldeViaUtils
import java.util.Locale
import kotlin.math.abs

class SessionEventsFilterAdapter(context: Context,
                                 items: MutableList<Any>,
                                 private val exceptionalWord: String = "")
    : ARecyclerViewAdapter<Any, ASessionEventsFilterHolder>(context, items, true) {

    companion object {
        const val TYPE_DESCRIPTION = 0
        const val TYPE_ITEM = 1
    }

    init {
        // multiple selection mode by default
        selectionMode = SelectionMode.MULTI
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return if (item is ISimpleEnum) {
            TYPE_ITEM
        } else if (item is IUser) {
            TYPE_ITEM
        } else {
            TYPE_DESCRIPTION
        }
    }

    /**
     * Maps the item back to its position and reads that position's view type, so description rows
     * can never be selected.
     */
    override fun allowedBySpecialConditions(item: Any?): Boolean {
        return getItemViewType(getItemPosition(item)) == TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ASessionEventsFilterHolder {
        return when (viewType) {
            TYPE_DESCRIPTION -> {
                SessionEventFilterDescriptionHolder(ItemFilterDescriptionBinding.inflate(inflater, parent, false))
            }
            else -> {
                SessionEventFilterItemHolder(ItemSessionFilterChipLargeBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: ASessionEventsFilterHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)

        if (item is ISimpleEnum) {
            holder.setName(getNormalizedName(position))
        } else if (item is IUser) {
            holder.setName(item.let { AldeViaUtils.shortName(it.firstName, it.lastName) })
        } else if (item is String) {
            holder.setName(item)
        }
    }

    fun getNormalizedName(position: Int): String {
        // Items that are not enums are labelled with the "all" string resource.
        var name: String = if (getItem(position) is ISimpleEnum) {
            (getItem(position) as ISimpleEnum).name
        } else {
            context.getString(R.string.all)
        }

        // drops words that are part of the exceptional word and close to it in length
        if (!TextUtils.isEmpty(exceptionalWord)) {
            // Drops a word when the lowercased exceptionalWord contains it and their lengths
            // differ by at most 3. With "Goals", "Goal Kick" becomes "Kick" and "Go" is dropped (5
            // minus 2 is 3), but "a" stays (5 minus 1 is 4). If every word is dropped, the result
            // is empty.
            name = name.split(" ")
                    .filterNot { exceptionalWord.lowercase(Locale.getDefault()).contains(it.lowercase(Locale.getDefault())) && abs(exceptionalWord.length - it.length) <= 3 }
                    .joinToString(" ")
        }

        return name
    }
}
