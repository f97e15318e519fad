package com.aldevia.main.utils

import java.util.Locale

/**
 * The names of all countries, in the device language.
 */
fun getCountries(): List<String> = Locale.getISOCountries().map { Locale("", it).displayCountry }
