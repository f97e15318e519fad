/*
 * Returns a new list in the same order, with every element equal to old swapped for nev.
 */
package com.aldevia.common.util

fun <E> Iterable<E>.replace(old: E, nev: E): List<E> = map {
        if (it == old) nev else it
}
