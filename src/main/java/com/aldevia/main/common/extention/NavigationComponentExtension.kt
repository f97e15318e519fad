/*
 * Navigates from a fragment's NavController, adding extras only when they are supplied. Any
 * exception, such as an unknown destination, is printed and swallowed instead of crashing.
 */
package com.aldevia.main.common.extention

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

fun NavDirections.go(fragment: Fragment, extras: FragmentNavigator.Extras? = null) {
    try {
        if (extras == null) {
            fragment.findNavController().navigate(this)
        } else {
            fragment.findNavController().navigate(this, extras)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
