/*
 * Id lookup that falls back to the list's first entry, or to an empty-named entry carrying the id.
 */
@file:JvmName("SportSessionTypeKt")

package com.aldevia.common.entities

fun List<SportSessionType>.findByTypeId(id: Int): SportSessionType = this.firstOrNull{it.id == id} ?: firstOrNull() ?: SportSessionType("", id)
