/*
 * Maps an Int to the first SportType with that value, otherwise Unknown.
 */
package com.aldevia.common.extensions

import com.aldevia.common.entities.SportType

fun Int.toSportType():SportType{
    SportType.values().forEach {
        if (it.value==this) return it
    }
    return SportType.Unknown
}
