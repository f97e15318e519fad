/*
 * List helpers that read one property from every element, or test whether two lists share any
 * equal element.
 */
package com.aldevia.common.extensions

import kotlin.reflect.KMutableProperty1

fun <T,Y> List<T>.listOfField(property:KMutableProperty1<T, Y>):List<Y>{
    val result = mutableListOf<Y>()
    forEach {
        result.add(property.get(it))
    }
    return result
}

fun <E> List<E>.anyMatches(list:List<E>):Boolean{
    forEach { source->
        list.forEach {
            if (source==it)
                return true
        }
    }
    return false
}
