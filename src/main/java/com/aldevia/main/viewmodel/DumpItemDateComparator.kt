/*
 * Orders dump items by orderDate, newest first, because it compares the second item's date against
 * the first's.
 */
package com.aldevia.main.viewmodel

import com.aldevia.main.models.session.info.ActivitiesDumpInfo

object DumpItemDateComparator : Function2<ActivitiesDumpInfo.DumpItem, ActivitiesDumpInfo.DumpItem, Int> {
    override fun invoke(p1: ActivitiesDumpInfo.DumpItem, p2: ActivitiesDumpInfo.DumpItem): Int {
        return p2.orderDate compareTo p1.orderDate
    }
}
