/*
 * Usable as a (Long) -> String, formatting a time through DateUtils with pattern
 * yyyy-MM-dd'T'HH:mm:ss.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.utils.DateUtils

object DateFormatter : (Long) -> String {
    override fun invoke(time: Long): String {
        return DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", time)
    }
}
