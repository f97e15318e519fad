/*
 * Closed set of validation outcomes: one Success object and six other singleton objects, so a when
 * over it can be exhaustive without an else branch.
 */
package com.aldevia.main.fragments.more.savedpurchases.composables

sealed class ValidationState {
    object Success : ValidationState()
    object IncorrectCardData : ValidationState()
    object IncorrectCountry : ValidationState()
    object IncorrectCVV: ValidationState()
    object CardExpired : ValidationState()
    object IncorrectMonth: ValidationState()
    object IncorrectYear: ValidationState()
}
