/*
 * Holds a list of avatars plus a changeable selection flag and id.
 */
package com.aldevia.common.entities.highlights

data class IdentityUserItem(
    val avatars : List<AnalyticAvatar> ,
    var isSelected : Boolean,
    var id : Int
)
